/*
 * Builds and updates the charging screen's views. onInit wraps the inflated content in a
 * SlidingLayout whose finished slide closes the activity, adds a gradient search bar and a battery
 * ring, and wires the click listeners. The controller pushes everything else through onUpdate
 * codes: storage and memory percentages with the clock and date, battery progress, a bitmap or
 * color background, and the loaded native ad. It also starts, stops and resets the search bar
 * animation. The popup menu item opens a confirmation dialog whose leaving button turns the
 * charging screen setting off and finishes the activity.
 */
package fast.booster;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.women.fast.booster.R;

import java.util.Calendar;
import java.util.Locale;

public class ChargingScreenView extends BaseView<ChargingScreenController> implements View.OnClickListener, SlidingLayout.OnSlidingFinishListener {

    private SlidingLayout slidingLayout;
    private TextView percentText, statusText, labelText, valueText;
    private TextView timeText, dateText;
    private DonutProgress progressRing;
    private GradientProgressBar searchBar;
    private ImageView menuButton;
    /**
     * Kept so a click on the menu item can dismiss the popup. It is null until the menu is first
     * opened, and each opening replaces it with a new PopupWindow.
     */
    private PopupWindow moreMenu;

    public ChargingScreenView(Context context) {
        super(context);
    }


    @Override
    public View createView(Context context) {
        // inflate with a non-null root attaches the layout to this view and returns that root, so
        // this method returns this view itself.
        return LayoutInflater.from(context).inflate(R.layout.a4, this);
    }

    @Override
    public void bindView(View contentView) {

    }

    @Override
    public void onInit() {
        super.onInit();

        // The sliding layout goes inside the R.id.l6 frame, and updates 4 and 5 set their
        // background on that same frame, so the wallpaper or color sits behind the sliding
        // content.
        slidingLayout = new SlidingLayout(getHostActivity());
        FrameLayout slidingRoot = (FrameLayout) findViewById(R.id.l6);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        slidingRoot.addView(slidingLayout, lp);

        // Inflated without a parent, so the XML root's layout params are not applied; full-size
        // params are given on addView instead.
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(getHostActivity()).inflate(R.layout.c0, null);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        slidingLayout.addView(contentView, contentParams);

        slidingLayout.setTouchView(slidingLayout);
        // A finished slide calls onSlidingFinish, which closes the activity.
        slidingLayout.setOnSlidingFinishListener(this);
        searchBar = new GradientProgressBar(getHostActivity());
        RelativeLayout.LayoutParams searchBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        searchBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bar sits at the bottom edge with a 30 dp gap and 10 dp side margins, converted to
        // pixels for the device density.
        searchBarParams.bottomMargin = ContextUtils.dpToPx(getHostActivity(), 30);
        searchBarParams.leftMargin = ContextUtils.dpToPx(getHostActivity(), 10);
        searchBarParams.rightMargin = ContextUtils.dpToPx(getHostActivity(), 10);

        searchBar.setHintText(getText(R.string.ba, new Object[0]));
        contentView.addView(searchBar, searchBarParams);

        LinearLayout donutContainer = (LinearLayout) contentView.findViewById(R.id.bi);
        LinearLayout.LayoutParams donutParams = new LinearLayout.LayoutParams(ContextUtils.dpToPx(getHostActivity(), 70.0f), ContextUtils.dpToPx(getHostActivity(), 70.0f));

        progressRing = new DonutProgress(getHostActivity());
        progressRing.setMax(100);
        // The ring runs from 0 to 100 and shows 60 until the first battery update, code 3, sets
        // the real ratio.
        progressRing.setProgress(60);
        progressRing.setTextColor(getHostActivity().getResources().getColor(R.color.fd));
        progressRing.setTextSize(ContextUtils.spToPx(getHostActivity(), 14.0f));
        progressRing.setFinishedColor(getHostActivity().getResources().getColor(R.color.b3));
        progressRing.setUnfinishedColor(getHostActivity().getResources().getColor(R.color.b5));
        progressRing.setRingColor(getHostActivity().getResources().getColor(R.color.b4));
        progressRing.setRingSize(ContextUtils.dpToPx(getHostActivity(), 2.0f));
        // Index 0 puts the 70 dp ring before any children the layout already placed in the
        // container.
        donutContainer.addView(progressRing, 0, donutParams);

        timeText = findViewById(R.id.m4);
        dateText = findViewById(R.id.m1);
        percentText = (TextView) findViewById(R.id.gq);
        valueText = (TextView) findViewById(R.id.mn);
        labelText = (TextView) findViewById(R.id.mm);
        labelText.setText(getText(R.string.b_, new Object[0]));

        statusText = (TextView) findViewById(R.id.gp);
        statusText.setText(getText(R.string.b9, new Object[0]));

        ((TextView) findViewById(R.id.bm)).setText(getText(R.string.b8, new Object[0]));

        menuButton = (ImageView) findViewById(R.id.nm);
        menuButton.setOnClickListener(this);
        donutContainer.setOnClickListener(this);
        findViewById(R.id.go).setOnClickListener(this);
        findViewById(R.id.ml).setOnClickListener(this);

        statusText.setText(getText(R.string.b9, new Object[0]));
        labelText.setText(getText(R.string.b_, new Object[0]));
        ((TextView) findViewById(R.id.bm)).setText(getText(R.string.b8, new Object[0]));
    }

    /**
     * Positive button handler; an AlertDialog closes by itself after a button click, so nothing
     * more is needed.
     */
    private static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * Negative button handler: stores the charging screen setting as disabled, then finishes the
     * host activity.
     */
    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        app.getManagers().getSettings().setChargingScreenEnabled(false);
        getHostActivity().finish();
    }

    private void showMoreMenu(View targetView) {
        View popupContent = LayoutInflater.from(getHostActivity()).inflate(R.layout.be, null);

        TextView stopChargingItem = (TextView) popupContent.findViewById(R.id.gr);
        stopChargingItem.setText(getText(R.string.b7, new Object[0]));
        stopChargingItem.setOnClickListener(this);

        moreMenu = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreMenu.setFocusable(true);
        moreMenu.setOutsideTouchable(true);
        moreMenu.setBackgroundDrawable(new BitmapDrawable(this.getResources()));
        // Focusable and outside-touchable with a background drawable lets a touch outside close
        // the popup. The drop-down is shifted 40 dp left and 4 dp down from the anchor.
        moreMenu.showAsDropDown(targetView, -ContextUtils.dpToPx(app, 40.0f), ContextUtils.dpToPx(app, 4.0f));
    }

    private String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // Locale.ENGLISH keeps ASCII digits; hour 9 and minute 5 become "09:05" in 24-hour form.
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    private String getWeekDayMonth() {
        long time = System.currentTimeMillis();
        String monthStr = DateUtils.formatDateTime(app, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        // The result reads as weekday, then abbreviated month and day.
        String weekStr = DateUtils.formatDateTime(app, time, DateUtils.FORMAT_SHOW_WEEKDAY);
        return weekStr + ", " + monthStr;
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getText(R.string.b6, new Object[0]));
        builder.setMessage(getText(R.string.b4, new Object[0]));

        builder.setNegativeButton(getText(R.string.b5, new Object[0]), (dialog, which) -> onLeaveConfirmed(dialog, which));
        builder.setPositiveButton(getText(R.string.b3, new Object[0]), (dialog, which) -> doNothing(dialog, which));

        AlertDialog alert = builder.create();
        alert.show();

        // getButton returns the button only once the dialog is shown, so the color is set after
        // show().
        Button cancelButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelButton.setTextColor(getResources().getColor(R.color.ey));
    }

    @Override
    public void onUpdate(int stateType, Object payload) {
        super.onUpdate(stateType, payload);
        switch (stateType) {
            case 2:
                MemoryInfo memoryInfo = (MemoryInfo) payload;
                int percentage = memoryInfo.getUsedRatio();
                // When the MEMORY_BOOSTER_INTERVAL preference is true, the number shown is 5
                // points below the reported ratio; a ratio of 72 displays as "67%".
                if (Prefs.getInstance().getBoolean("MEMORY_BOOSTER_INTERVAL")) {
                    percentage -= 5;
                }
                percentText.setText(percentage + "%");
                percentText.setTextColor(Color.WHITE);
                statusText.setTextColor(Color.WHITE);
                // Clock and date are refreshed only here, so they advance with each memory update,
                // every 5 s while the controller is resumed.
                timeText.setText(getCurrentTime());
                dateText.setText(getWeekDayMonth());
                break;
            case 3:
                BatteryInfo batteryInfo = (BatteryInfo) payload;
                progressRing.setProgress(batteryInfo.getRatio());
                progressRing.setTextColor(Color.WHITE);
                break;
            case 1:
                StorageInfo storageInfo = (StorageInfo) payload;
                valueText.setText(storageInfo.getUsedRatio() + "%");
                labelText.setTextColor(Color.WHITE);
                valueText.setTextColor(Color.WHITE);
                break;
            case 4:
                // The payload must be a BitmapDrawable for code 4 and a boxed Integer color for
                // code 5; any other type fails the cast.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) payload;
                findViewById(R.id.l6).setBackground(bitmapDrawable);
                break;
            case 5:
                int color = (Integer) payload;
                findViewById(R.id.l6).setBackgroundColor(color);
                break;
            case 6:
                // The controller sends this after the charging placement's ad has loaded; the ad
                // view is moved into the R.id.a6 frame.
                View adView = app.getManagers().getNativeAdManager().getLoadedAd(AdPlacement.CHARGING_SCREEN).getView();
                FrameLayout contentAd = (FrameLayout) findViewById(R.id.a6);
                try {
                    if (contentAd.getChildCount() > 0) {
                        contentAd.removeAllViews();
                    }
                    // A view can have only one parent, so the ad is detached from any earlier
                    // container before addView, which would otherwise throw. Any exception here is
                    // printed and ends the update.
                    ViewParent parent = adView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    contentAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    public void startSearchAnimation() {
        searchBar.startAnimation();
    }

    public void stopSearchAnimation() {
        searchBar.stopAnimation();
    }

    public void resetSearchAnimation() {
        searchBar.resetAnimation();
    }

    /**
     * The controller calls this on each ad refresh and on destroy; the null check covers a layout
     * without the ad frame.
     */
    public void clearContentLayer() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.a6);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }

    @Override
    public void onSlidingFinish() {
        // Skips finish() when the activity is already finishing, for example after the leave
        // dialog has closed it.
        if (!getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nm) {
            showMoreMenu(menuButton);
        } else if (v.getId() == R.id.gr) {
            if (moreMenu != null) {
                moreMenu.dismiss();
            }
            showExitDialog();
        }
    }
}
