/*
 * Builds the home screen: a two-page pager with a RAM gauge on the first page and ROM and CPU
 * gauges on the second, a navigation drawer, and a set of shortcut entries. Every tap goes to one
 * of the two onClick methods. The presenter pushes readings through onUpdate with type codes 1 to
 * 3, and each code refreshes one gauge, so onInit must have created the gauges first. On exit,
 * showExitDialog stores a tag in the dialog builder, and onClick(DialogInterface, int) reads that
 * tag back to open a task screen or to leave.
 */
package fast.booster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.women.fast.booster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both click interfaces, so one instance handles the exit dialog's buttons and every
 * tapped view.
 */
public class MainFragment extends BaseView<MainPresenter> implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * drawerLayout and navView are set in bindView; the drawer open and close calls in onClick and
     * the two closeDrawer helpers depend on them.
     */
    private DrawerLayout drawerLayout;
    private ViewGroup navView;
    /**
     * The three gauges are created in onInit; onUpdate dereferences them without a null check.
     */
    private CircleProgressView romItem;
    private CircleProgressView ramItem;
    private CircleProgressView cpuItem;

    public MainFragment(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a9, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInit() {
        super.onInit();
        // The pages are inflated with no parent because the ViewPager adapter attaches them; the
        // root layout params from the XML are therefore not applied.
        View firstPage = activity.getLayoutInflater().inflate(R.layout.d2, null);
        View secondPage = activity.getLayoutInflater().inflate(R.layout.d3, null);
        List<View> views = new ArrayList<>();
        views.add(firstPage);
        views.add(secondPage);
        ViewPager viewPager = findViewById(R.id.pw);
        viewPager.setAdapter(new ViewListPagerAdapter(views));

        // The indicator is added at the bottom of l5 with a 10dp bottom margin and is bound only
        // after setAdapter, so the pager already holds both pages.
        RelativeLayout layout = findViewById(R.id.l5);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtil.dpToPx(10);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        PageIndicator indicator = new PageIndicator(activity);
        indicator.setGravity(Gravity.CENTER);
        layout.addView(indicator, params);
        indicator.setUpWithViewPager(viewPager);

        // The container views, not the gauges, get the click listeners; onClick maps dr to RAM
        // boost, ds to junk clear and dq to cool down.
        ViewGroup ramContainer = firstPage.findViewById(R.id.dr);
        ramItem = new CircleProgressView(activity);
        ramItem.setDesc("RAM");
        ramItem.setType(CircleProgressView.TYPE_BIG);
        ramContainer.addView(ramItem);

        ViewGroup romContainer = secondPage.findViewById(R.id.ds);
        romItem = new CircleProgressView(activity);
        romItem.setDesc("ROM");
        romItem.setType(CircleProgressView.TYPE_SMALL);
        romContainer.addView(romItem);

        ViewGroup cpuContainer = secondPage.findViewById(R.id.dq);
        cpuItem = new CircleProgressView(activity);
        cpuItem.setDesc("CPU");
        cpuItem.setType(CircleProgressView.TYPE_SMALL);
        cpuContainer.addView(cpuItem);

        ramContainer.setOnClickListener(this);
        romContainer.setOnClickListener(this);
        cpuContainer.setOnClickListener(this);

        // The entry is hidden only when the group exists and is disabled; a null group leaves it
        // visible.
        final WeightedAdGroup chargingGroup = AdPlacement.FUNCTION_CHARGING.getConfig().getAdGroup();
        if (chargingGroup != null && chargingGroup.isDisabled()) {
            findViewById(R.id.j9).setVisibility(GONE);
        }

        // Same rule for the jg entry, which onClick maps to settings page 3.
        final WeightedAdGroup swipeGroup = AdPlacement.FUNCTION_SWIPE.getConfig().getAdGroup();
        if (swipeGroup != null && swipeGroup.isDisabled()) {
            findViewById(R.id.jg).setVisibility(GONE);
        }

    }

    @Override
    public void onUpdate(int type, Object data) {
        super.onUpdate(type, data);
        // Type 1 expects StorageInfo, 2 MemoryInfo and 3 CpuInfo; data of another class throws
        // ClassCastException, and other type codes do nothing after super.
        switch (type) {
            case 1:
                int storageRatio = 0;
                float progress;
                StorageInfo storageInfo = (StorageInfo) data;
                storageRatio = storageInfo.getUsedRatio();
                // A 45 percent ratio becomes 0.45 on the ROM gauge.
                progress = storageRatio / 100F;
                romItem.setProgress(progress, false);
                romItem.setTitle(storageRatio + "%");
                break;
            case 2:
                MemoryInfo memoryInfo = (MemoryInfo) data;
                int memoryRatio = 0;
                // a boost ran recently: report a reduced usage
                if (Prefs.getInstance().getBoolean("MEMORY_BOOSTER_INTERVAL")) {
                    // For example, a measured 70 is shown as 64%.
                    memoryRatio = memoryInfo.getUsedRatio() - 6;
                } else {
                    memoryRatio = memoryInfo.getUsedRatio();
                }
                // The cast comes before the division, so 64 gives 0.64 rather than an integer 0.
                float cur = (float) memoryRatio / 100F;
                ramItem.setCurrentProgress(cur);
                ramItem.setTitle(memoryRatio + "%");
                break;
            case 3:
                CpuInfo cpuInfo = (CpuInfo) data;
                double temp;
                // cooling ran recently: report a reduced temperature
                if (Prefs.getInstance().getBoolean("CPU_COOLER_INTERVAL")) {
                    // For example, a reading of 40.0 is shown as 37.
                    temp = cpuInfo.getTemp() - 3;
                } else {
                    temp = cpuInfo.getTemp();
                }
                // The gauge fraction is temperature over 66, so 33 gives 0.5 and readings above 66
                // give more than 1; the title then truncates toward zero, so 37.8 shows as 37℃.
                double cpuProgress = (temp / 66);
                cpuItem.setProgress((float) cpuProgress, false);
                cpuItem.setTitle((int) temp + "℃");
                break;

        }
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.p_)).setText(getHostActivity().getString(R.string.bb));
        ((TextView) view.findViewById(R.id.j8)).setText(getHostActivity().getString(R.string.bb));
        ((TextView) view.findViewById(R.id.oo)).setText(getText(R.string.hk));
        ((TextView) view.findViewById(R.id.gh)).setText(getText(R.string.e9));
        ((TextView) view.findViewById(R.id.gg)).setText(getText(R.string.d6));
        ((TextView) view.findViewById(R.id.gf)).setText(getText(R.string.c1));

        ((TextView) view.findViewById(R.id.jf)).setText(getText(R.string.eh));
        ((TextView) view.findViewById(R.id.j_)).setText(getText(R.string.ei));
        ((TextView) view.findViewById(R.id.jh)).setText(getText(R.string.em));
        ((TextView) view.findViewById(R.id.jd)).setText(getText(R.string.ek));
        ((TextView) view.findViewById(R.id.jb)).setText(getText(R.string.ej));
        ((TextView) view.findViewById(R.id.j7)).setText(getText(R.string.eg));
        // These drawer references are what closeDrawerAndRate, closeDrawerAndFeedback and the nav
        // branches of onClick use.
        navView = view.findViewById(R.id.ji);
        drawerLayout = view.findViewById(R.id.d2);
        View weatherEntry = view.findViewById(R.id.nl);
        // The weather entry is clickable only while the ad module reports a valid weather cache;
        // otherwise it is hidden, so the R.id.nl branch of onClick cannot fire.
        boolean isMainWeatherCacheValid = app.getAdModule().isMainWeatherCacheValid();
        if (isMainWeatherCacheValid) {
            weatherEntry.setOnClickListener(this);
        } else {
            weatherEntry.setVisibility(GONE);
        }
        // Each listener below routes to onClick(View), which switches on the view id.
        view.findViewById(R.id.bf).setOnClickListener(this);
        view.findViewById(R.id.nh).setOnClickListener(this);
        view.findViewById(R.id.oo).setOnClickListener(this);
        view.findViewById(R.id.g2).setOnClickListener(this);
        view.findViewById(R.id.ft).setOnClickListener(this);
        view.findViewById(R.id.fy).setOnClickListener(this);
        view.findViewById(R.id.je).setOnClickListener(this);
        view.findViewById(R.id.j9).setOnClickListener(this);
        view.findViewById(R.id.jg).setOnClickListener(this);
        view.findViewById(R.id.jc).setOnClickListener(this);
        view.findViewById(R.id.ja).setOnClickListener(this);
        view.findViewById(R.id.j6).setOnClickListener(this);
    }

    /**
     * The drawer closes without animation before the rating dialog opens; the feedback path below
     * closes it with animation.
     */
    private void closeDrawerAndRate() {
        drawerLayout.closeDrawer(navView, false);
        showRateDialog();
    }

    private void closeDrawerAndFeedback() {
        drawerLayout.closeDrawer(navView);
        presenter.sendFeedbackEmail();
    }

    /**
     * Public entry point so callers outside the fragment can refresh the trigger icon.
     */
    public void refreshTrigger() {
        updateTriggerIcon();
    }

    /**
     * Uses icon gl when the first ad in the TRIGGER group is a WebInterstitialAd and gm otherwise;
     * any exception, such as one from a null group, also ends on gm.
     */
    private void updateTriggerIcon() {
        final ImageView triggerBox =  findViewById(R.id.nh);
        final WeightedAdGroup triggerGroup = AdPlacement.TRIGGER.getConfig().getAdGroup();
        try {
            if (triggerGroup.getAds().get(0) instanceof WebInterstitialAd) {
                triggerBox.setImageResource(R.drawable.gl);
            } else {
                triggerBox.setImageResource(R.drawable.gm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            triggerBox.setImageResource(R.drawable.gm);
        }
    }

    /**
     * Shows five rating labels with a threshold of 3. The dialog cannot be dismissed by back or by
     * an outside touch, so the user must pick a button.
     */
    private void showRateDialog() {
        (new DialogBuilder.Builder())
                .setTitle(getText(R.string.bl))
                .setMessage(getText(R.string.bc))
                .setDescription(getText(R.string.bf))
                .setRatingLabels(Arrays.asList(getText(R.string.bg), getText(R.string.bh), getText(R.string.bi), getText(R.string.bj), getText(R.string.bk)))
                .setThreshold(3)
                .setPositiveText(getText(R.string.bm))
                .setNegativeText(getText(R.string.be))
                .setTitleColor(R.color.a_)
                .setMessageColor(R.color.a_)
                .setPositiveColor(R.color.ab)
                .setNegativeColor(R.color.a9)
                .setRatingColor(R.color.a7)
                .setRatingBackgroundColor(R.color.a8)
                .setTheme(R.style.i)
                .setNeutralText(getText(R.string.bd))
                .setNeutralColor(R.color.a7)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setActivity(getHostActivity())
                .show();
    }

    /**
     * Left empty, so hiding the fragment takes no action.
     */
    public void onHidden() {
    }

    /**
     * Offers the first task whose interval flag is not set, checked in the order memory, junk,
     * CPU, battery. tag 1 to 4 records which task was offered, and
     * onClick(DialogInterface, int) reads it back to choose the screen.
     */
    public void showExitDialog() {
        // Every variant shares the EXIT_APP content view, the same negative text and this fragment
        // as listener; only the icon, texts and tag differ.
        ButtonDialog.Builder builder = new ButtonDialog.Builder(getHostActivity());
        builder.setContentView(AdPlacement.EXIT_APP.getConfig().getContentView());
        builder.setNegativeText(getText(R.string.di));
        builder.setListener(this);
        if (!Prefs.getInstance().getBoolean("MEMORY_BOOSTER_INTERVAL")) {
            // The title embeds the live used ratio, for example "72%".
            builder.setIcon(R.drawable.g4)
                    .setTitle(getText(2131558563, app.getDataModule().getDeviceInfo().getMemory().getUsedRatio() + "%"))
                    .setMessage(getText(R.string.dn))
                    .setPositiveText(getText(R.string.dm))
                    .setTag(1);
        } else if (!Prefs.getInstance().getBoolean("JUNK_SAVER_INTERVAL")) {
            builder.setIcon(R.drawable.g5)
                    .setTitle(getText(R.string.du, app.getDataModule().getDeviceInfo().getStorage().getUsedRatio() + "%"))
                    .setMessage(getText(R.string.dt))
                    .setPositiveText(getText(R.string.ds))
                    .setTag(2);
        } else if (!Prefs.getInstance().getBoolean("CPU_COOLER_INTERVAL")) {
            builder.setIcon(R.drawable.g3)
                    .setTitle(getText(R.string.dr))
                    .setMessage(getText(R.string.dq))
                    .setPositiveText(getText(R.string.dp))
                    .setTag(3);
        } else if (!Prefs.getInstance().getBoolean("BATTERY_SAVER_INTERVAL")) {
            builder.setIcon(R.drawable.g2)
                    .setTitle(getText(R.string.dl))
                    .setMessage(getText(R.string.dk))
                    .setPositiveText(getText(R.string.dj))
                    .setTag(4);
        } else {
            // With all four flags set and direct exit configured, the app leaves without showing
            // any dialog.
            if (app.getAdModule().getExitConfig().isDirectExit()) {
                presenter.exitActivity();
                return;
            }
            builder.setIcon(R.drawable.g6)
                    .setTitle(getText(R.string.dx))
                    .setMessage(getText(R.string.dw))
                    .setPositiveText(getText(R.string.dv))
                    .setTag(0);
        }
        builder.create().show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button always exits, whatever tag was offered.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            presenter.exitActivity();
            return;
        }
        ButtonDialog exitDialog = (ButtonDialog) dialog;
        // The tag is the value set by showExitDialog: 1 memory, 2 junk, 3 CPU, 4 battery, 0 the
        // plain exit variant.
        switch (exitDialog.getBuilder().tag) {
            case 4: {
                FastActivityNavigator.openPowerBattery(activity, 1000);
                break;
            }
            case 1: {
                FastActivityNavigator.openRamBoost(activity, 1000);
                break;
            }
            case 3: {
                FastActivityNavigator.openCoolDown(activity, 1000);
                break;
            }
            case 2: {
                FastActivityNavigator.openJunkClear(activity, 1000);
                break;
            }
            // The tag 0 positive button enables the default option and exits, returning before the
            // ad load below.
            case 0: {
                ViewStateBinder.enableDefaultOption(app);
                presenter.exitActivity();
                return;
            }
            default: {
                return;
            }
        }
        // Only tags 1 to 4 reach this line, so the back-to-main ad loads only after a task screen
        // is opened.
        app.getAdModule().getAdLoader().load(AdPlacement.BACK_MAIN);
    }


    @Override
    public void onClick(View v) {
        // Branches that return early, such as the settings entries, About and the default case,
        // skip the event log at the end.
        String eventName = null;
        switch (v.getId()) {
            case R.id.nl: {
                FastActivityNavigator.openWeatherDetail(app, activity);
                app.getAdController().preload(AdPlacement.WEATHER);
                eventName = "main_weather";
                break;
            }
            case R.id.nh: {
                FastActivityNavigator.openGiftSurprise(activity, 1000);

                eventName = "main_trigger";
                break;
            }
            case R.id.bf: {
                drawerLayout.openDrawer(navView);
                eventName = "main_nav";
                break;
            }
            // oo is the drawer's text entry and dr the RAM gauge container; both open RAM boost.
            case R.id.oo:
            case R.id.dr: {
                FastActivityNavigator.openRamBoost(activity, 1000);
                app.getAdModule().getAdLoader().load(AdPlacement.BACK_MAIN);
                eventName = "main_memory_booster";
                break;
            }
            // fy and the CPU gauge container dq both open cool down.
            case R.id.fy:
            case R.id.dq: {
                FastActivityNavigator.openCoolDown(activity, 1000);
                app.getAdModule().getAdLoader().load(AdPlacement.BACK_MAIN);
                eventName = "main_cpu_cooler";
                break;
            }
            // g2 and the ROM gauge container ds both open junk clear.
            case R.id.g2:
            case R.id.ds: {
                FastActivityNavigator.openJunkClear(activity, 1000);
                app.getAdModule().getAdLoader().load(AdPlacement.BACK_MAIN);
                eventName = "main_junk_cleaner";
                break;
            }
            case R.id.ft: {
                FastActivityNavigator.openPowerBattery(activity, 1000);
                app.getAdModule().getAdLoader().load(AdPlacement.BACK_MAIN);
                eventName = "main_battery_saver";
                break;
            }
            // The three settings entries share one screen and pass 1, 2 or 3 to select its page.
            case R.id.je: {
                FastActivityNavigator.openNavSettings(activity, 1);
                return;
            }
            case R.id.j9: {
                FastActivityNavigator.openNavSettings(activity, 2);
                return;
            }
            case R.id.jg: {
                FastActivityNavigator.openNavSettings(activity, 3);
                return;
            }
            case R.id.jc: {
                closeDrawerAndRate();
                eventName = "main_nav_rate";
                break;
            }
            case R.id.ja: {
                closeDrawerAndFeedback();
                eventName = "main_nav_feedback";
                break;
            }
            // The drawer closes without animation before About opens.
            case R.id.j6: {
                drawerLayout.closeDrawer(navView, false);
                FastActivityNavigator.openAboutUs(activity);
                return;
            }
            default: {
                return;
            }
        }
        // Logs a "fun" click event named by the branch taken.
        app.logEvent("fun", "click", eventName);
    }
}
