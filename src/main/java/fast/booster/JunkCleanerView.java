/*
 * Drives the junk-cleaner screen. bindView builds the title bar and an expandable list and looks
 * up the layout's views. onUpdate type 1 then installs a JunkExpandableAdapter over the scanned
 * groups, while types 2 and 3 place a supplied View into one of two section containers. Scan
 * callbacks such as onGroupScanned, setGroupSize, updateSizeAndCleanButton and onScanFinished
 * update the adapter, the size text and the clean button's visibility. A Lottie completion
 * animation plays at init when the JUNK_SAVER_INTERVAL preference is set, on a zero-size scan
 * result, or on a clean-button tap. Its end reveals the result and bottom layouts and shows an
 * interstitial. Many methods dereference fields set in bindView, or junkAdapter set by onUpdate
 * type 1, so those must run first.
 */
package fast.booster;

import android.animation.Animator;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.women.fast.booster.R;

import java.util.ArrayList;

/**
 * Acts as its own listener for the Lottie animator and for clicks, so onAnimationEnd and onClick
 * carry most of the screen's state changes.
 */
public class JunkCleanerView extends BaseView<JunkPresenter> implements Animator.AnimatorListener, View.OnClickListener {
    private TitleBarView titleBar;
    private ExpandableListView junkList;
    private TextView totalJunkText;
    private TextView cleanButton;
    private TextView currentJunkText;
    private TextView sizeText;

    private LottieAnimationView junkAnimationView;
    private ViewGroup loadingLayout;
    private ViewGroup resultLayout;
    private ViewGroup bottomLayout;
    /**
     * Package-private so JunkRevealRunnable can toggle it; onGroupScanned also tests it for null
     * to tell whether bindView has run.
     */
    ViewGroup scanContainer;

    /**
     * Package-private so JunkRevealRunnable can hide it again after setCurrentOverScanJunk or
     * setCurrentSysCacheScanJunk shows it.
     */
    ViewGroup junkInfoLayout;
    private ViewGroup totalJunkLayout;

    private TextView resultText;
    /**
     * Null until onUpdate receives type 1; setGroupSize, showScanProgress, onGroupScanned and the
     * clean-button click all dereference it.
     */
    private JunkExpandableAdapter junkAdapter;
    private ViewGroup sysCacheContainer;
    private ViewGroup overScanContainer;

    public JunkCleanerView(Context context) {
        super(context);
    }

    /**
     * setDelay takes a fraction of one child's animation duration, so each list row starts half a
     * duration after the previous one; scheduling makes it run on the list's next layout, which
     * follows setAdapter in onUpdate.
     */
    private void setupListAnimation() {
        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(getHostActivity(), R.anim.p);
        lac.setDelay(0.5f);
        junkList.setLayoutAnimation(lac);
        junkList.scheduleLayoutAnimation();
    }

    /**
     * Both completion ad placements are preloaded before playing, so loading proceeds while the
     * animation runs and onAnimationEnd can show the interstitial; this view is registered so
     * onAnimationStart and onAnimationEnd swap the layouts.
     */
    private void playJunkAnimation() {
        app.getAdController().preload(AdPlacement.JUNK_COMPLETED_INTERSTITIAL);
        app.getAdController().preload(AdPlacement.JUNK_COMPLETED);
        junkAnimationView.setAnimation("junk_file_over/data.json");
        junkAnimationView.setImageAssetsFolder("junk_file_over/images/");
        junkAnimationView.addAnimatorListener(this);
        junkAnimationView.playAnimation();
    }

    @Override
    public View createView(Context context) {
        // Inflating with this as root attaches the layout to this view, so the plain findViewById
        // calls in bindView find the inflated children.
        return LayoutInflater.from(context).inflate(R.layout.a8, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        titleBar.setTitleAndBackIcon(getText(R.string.e9), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();

        // With the preference already set, the completion animation plays at once, and
        // onAnimationEnd then shows R.id.fw instead of the result text.
        if (Prefs.getInstance().getBoolean("JUNK_SAVER_INTERVAL"))
            playJunkAnimation();
    }

    /**
     * Does nothing until bindView has assigned scanContainer. Group 0 holds the app caches.
     */
    public void onGroupScanned(int groupIndex) {
        if (scanContainer == null)
            return;
        if(groupIndex == 0){
            // The runnable undoes what setCurrentOverScanJunk sets, making scanContainer visible
            // again and junkInfoLayout invisible.
            TaskRunner.postDelayed(new JunkRevealRunnable(this), 50L);
            // show the clean button only when a non-zero size has been found
            if (!TextUtils.isEmpty(sizeText.getText().toString()) && !sizeText.getText().toString().trim().equals("OB") && !sizeText.getText().toString().trim().equals("0B") &&
                    cleanButton.getVisibility() == View.GONE) {
                // Requiring GONE first keeps the entry animation from replaying on a button that
                // is already visible; updateSizeAndCleanButton uses the same guard.
                cleanButton.setVisibility(View.VISIBLE);
                cleanButton.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.q));
            }
        }

        // Runs for every group, not only group 0.
        junkAdapter.hideProgress(groupIndex);
    }

    @Override
    public void onUpdate(int updateType, Object model) {
        super.onUpdate(updateType, model);
        // Cases 1 and default return before this is read, so replaceContent only ever receives one
        // of the two section containers.
        ViewGroup sectionContainer = null;

        switch (updateType) {

            // A new adapter replaces any earlier one, and clearing both indicators removes the
            // list's default expand and child markers.
            case 1:
                ArrayList groups = (ArrayList) model;
                junkAdapter = new JunkExpandableAdapter(getHostActivity(), groups);
                junkList.setGroupIndicator(null);
                junkList.setChildIndicator(null);
                junkList.setAdapter(junkAdapter);
                setupListAnimation();
                return;
            // Types 2 and 3 carry a ready-made View rather than data, which replaceContent places
            // into the over-scan or system-cache container.
            case 2:
                sectionContainer = overScanContainer;
                break;
            case 3:
                sectionContainer = sysCacheContainer;
                break;
            default:
                return;
        }
        ViewContainerHelper.replaceContent(sectionContainer, (View) model);
    }

    /**
     * Forwards a group's formatted size to the adapter, so onUpdate type 1 must have run.
     */
    public void setGroupSize(int groupIndex, String groupSize) {
        junkAdapter.setGroupSize(groupIndex, groupSize);
    }

    @Override
    public void bindView(View view) {
        // The title bar and list are built in code and added to placeholder containers; the list
        // gets 5 dp dividers, 5 dp side margins and a 60 dp bottom margin.
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) view.findViewById(R.id.ng)).addView(titleBar);

        junkList = new UnboundedListView(getHostActivity());
        junkList.setDivider(null);
        junkList.setDividerHeight(DensityUtil.dp2px(5.0f));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = DensityUtil.dp2px(5.0f);
        layoutParams.rightMargin = DensityUtil.dp2px(5.0f);
        layoutParams.bottomMargin = DensityUtil.dp2px(60.0f);
        ((ViewGroup) view.findViewById(R.id.fo)).addView(junkList, layoutParams);
        totalJunkText = (TextView) findViewById(R.id.l_);
        cleanButton = (TextView) findViewById(R.id.os);
        currentJunkText = (TextView) findViewById(R.id.oz);
        sizeText = (TextView) findViewById(R.id.p1);

        scanContainer = (ViewGroup) findViewById(R.id.g9);
        junkAnimationView = (LottieAnimationView) findViewById(R.id.gb);
        loadingLayout = (ViewGroup) findViewById(R.id.ky);
        resultLayout = (ViewGroup) findViewById(R.id.g3);
        bottomLayout = (ViewGroup) findViewById(R.id.g0);
        resultText = (TextView) findViewById(R.id.o6);
        junkInfoLayout = (ViewGroup) findViewById(R.id.g7);
        totalJunkLayout = (ViewGroup) findViewById(R.id.g8);

        sysCacheContainer = (ViewGroup) findViewById(R.id.b0);
        overScanContainer = (ViewGroup) findViewById(R.id.b1);
        cleanButton.setText(getText(R.string.es));
        sizeText.setText(getText(R.string.e_));
        ((TextView) view.findViewById(R.id.f8)).setText(getText(R.string.hz));
        ((TextView) view.findViewById(R.id.f6)).setText(getText(R.string.fu));
        ((TextView) view.findViewById(R.id.f7)).setText(getText(R.string.fz));
        ((TextView) view.findViewById(R.id.ol)).setText(getText(R.string.e7));
        ((TextView) view.findViewById(R.id.ok)).setText(getText(R.string.e8));
        // Taps on the clean button reach the R.id.os case in onClick.
        view.findViewById(R.id.os).setOnClickListener(this);
        ViewStateBinder.bindStateViews(this, 3);
        ViewStateBinder.bindPromoViews(this);
    }

    /**
     * A zero total plays the completion animation straight away and leaves the adapter untouched.
     * Otherwise the adapter gets the data, and the animation waits for a tap on the button.
     */
    public void onScanFinished(JunkResult result) {
        if (result.getTotalSize() == 0L){
            playJunkAnimation();
        } else
            junkAdapter.updateData(result);
        // Logged on both branches, whether the total was zero or not.
        app.logEvent("fun", "complete", "junk_cleaner_scaned");
    }

    /**
     * Sends message R.id.hp carrying the tag through the app with a 300000 ms delay, which is five
     * minutes; onAnimationEnd passes the preference key it has just set.
     */
    public void scheduleMessage(String tag) {
        Message message = Message.obtain();
        message.what = R.id.hp;
        message.obj = tag;
        app.sendDelayed(message, 300000L);
    }

    public void updateSizeAndCleanButton(String scannedTotal, long totalSize) {
        sizeText.setText(scannedTotal);
        // totalSize is a long, so this range test holds only for exactly 0. Zero hides a visible
        // button. A positive size shows it, but only while the scan container is visible. A negative
        // size changes nothing.
        if ((double) totalSize < 1.0E-6D && (double) totalSize > -1.0E-6D && cleanButton.getVisibility() == View.VISIBLE) {
            cleanButton.setVisibility(View.GONE);
            cleanButton.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.r));
        } else if (totalSize > 0L && cleanButton.getVisibility() == View.GONE && scanContainer.getVisibility() == View.VISIBLE) {
            cleanButton.setVisibility(View.VISIBLE);
            cleanButton.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.q));
        }
    }

    /**
     * isExpanded is the group's current state, so a collapsed group is expanded and an expanded
     * one collapsed.
     */
    public void toggleGroup(boolean isExpanded, int groupPos) {
        if (!isExpanded) {
            junkList.expandGroup(groupPos);
        } else {
            junkList.collapseGroup(groupPos);
        }
    }

    /**
     * Every group's progress is shown here; onGroupScanned later hides them one index at a time.
     */
    public void showScanProgress() {
        junkAdapter.showAllProgress();
    }

    public void onPause() {
    }

    /**
     * Returns null before onUpdate type 1 has run.
     */
    public JunkExpandableAdapter getJunkAdapter() {
        return junkAdapter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The loading layout is swapped for the animation as soon as playback begins.
        junkAnimationView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE hides the animation but keeps the space it takes in the layout.
        junkAnimationView.setVisibility(View.INVISIBLE);
        // Without the preference, the result text shows one string for a zero total, or another
        // string followed by the current size text; with the preference set, the text is hidden
        // and R.id.fw is shown instead.
        if (!Prefs.getInstance().getBoolean("JUNK_SAVER_INTERVAL"))
            resultText.setText(junkAdapter.getTotalSize() == 0L ? getText(R.string.e5) : getText(R.string.e6) + sizeText.getText().toString());
        else {
            resultText.setVisibility(View.GONE);
            findViewById(R.id.fw).setVisibility(View.VISIBLE);
        }
        resultLayout.setVisibility(View.VISIBLE);
        resultLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.q));
        findViewById(com.airbnb.lottie.R.id.scrollView).setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.s));
        // Shows the interstitial that playJunkAnimation preloaded.
        app.getAdController().getAd(AdPlacement.JUNK_COMPLETED_INTERSTITIAL).show();
        app.logEvent("fun", "complete", "junk_cleaner_completed");
        // The preference is set and the five-minute message scheduled only when the adapter has at
        // least one group, so an empty result does not send the next onInit down the
        // direct-animation path.
        if (junkAdapter != null && ListUtils.isNotEmpty(junkAdapter.getGroups())) {
            Prefs.getInstance().putBoolean("JUNK_SAVER_INTERVAL", true);
            scheduleMessage("JUNK_SAVER_INTERVAL");
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enables the default option, collapses the bottom layout toward R.id.el, queues a
            // string task and logs the click.
            case R.id.nx:
                ViewStateBinder.enableDefaultOption(app);
                ViewCollapseAnimator.collapseView(bottomLayout, findViewById(R.id.el));
                TaskQueue.enqueue(getText(R.string.by));
                app.logEvent("fun", "click", "junk_cleaner_smart_clean_enable");
                break;
            // Opens the cool-down screen, then finishes the activity exactly as the R.id.bf case
            // does.
            case R.id.o2:
                FastActivityNavigator.openCoolDown(activity);
                // falls through to close the screen
            case R.id.bf:
                getHostActivity().finish();
                break;
            // The animation starts and the adapter's groups go to the presenter in the same tap,
            // so the presenter's refresh runs while the animation plays.
            case R.id.os:
                playJunkAnimation();
                presenter.refreshJunkList(junkAdapter.getGroups());
                app.logEvent("fun", "click", "junk_cleaner_button");
                break;
        }
    }

    /**
     * While an over-scan group is current, scanContainer is hidden and the group's label shown;
     * the JunkRevealRunnable posted for group 0 reverses this.
     */
    public void setCurrentOverScanJunk(CacheGroup group) {
        scanContainer.setVisibility(View.GONE);
        junkInfoLayout.setVisibility(View.VISIBLE);
        currentJunkText.setText(group.getLabel());
    }

    /**
     * Unlike the over-scan variant, this leaves scanContainer as it is and shows the group's path
     * rather than its label.
     */
    public void setCurrentSysCacheScanJunk(CacheGroup group) {
        junkInfoLayout.setVisibility(View.VISIBLE);
        currentJunkText.setText(group.getPath());
    }

    public void setItemTotalJunk(String itemTotalSize) {
        totalJunkLayout.setVisibility(View.VISIBLE);
        totalJunkText.setText(itemTotalSize);
    }
}
