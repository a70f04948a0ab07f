/*
 * Scanning screen of the CPU cooler flow. Starting the Lottie animation calls the presenter's
 * startScan, and update events then bring a cancel request (2), an ad view (3), the CPU
 * temperature (4), a button-visibility flag (5) and the process summary (6). When the animation
 * ends, CoolScanEndTask runs 200 ms later: it shows the content, then either fills the selectable
 * process list or, when the summary is missing or empty, goes straight to the result page. The
 * result page receives the adapter's selected keys and this class's name as extras, and this
 * activity then finishes.
 */
package fast.booster;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.women.fast.booster.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CoolScanPage extends BaseView<CpuScannedController> implements Animator.AnimatorListener, View.OnClickListener {
    /**
     * These fields are package-private so that CoolScanEndTask can reach them.
     */
    TextView scanStatusText;
    private TextView actionButton;
    private TextView temperatureText;
    LinearLayout contentLayout;
    LinearLayout adContainer;
    ViewGroup footerLayout;
    LottieAnimationView lottieView;
    /**
     * Set only by update event 6. It stays null if no summary arrives before the end task runs,
     * which treats it as an empty result.
     */
    ProcessSummary scanResult;
    private Animation hideAnimation;
    private Animation showAnimation;
    private RecyclerView recyclerView;
    private SelectableListAdapter adapter;
    /**
     * The adapter is given this same list instance, so setAdapterProcessInfo refills it in place.
     */
    private List<AppProcessInfo> items;
    private TitleBarView titleBar;

    public CoolScanPage(Context context) {
        super(context);
    }

    /**
     * Needs the adapter created in onInit. The host finishes right after starting the next
     * activity, so going back skips this screen.
     */
    final void openResultPage() {
        Intent intent = new Intent(getHostActivity(), CoolDownOverFastActivity.class);
        intent.putExtra("SELECT_MEMORY_CHOOSE_SET", this.adapter.getSelectedKeys());
        intent.putExtra("FROM_PAGE", CoolScanPage.class.getName());
        getHostActivity().startActivityWithTransition(intent);
        getHostActivity().finish();
    }

    private void playListAnimation() {
        // The layout animation is re-applied and scheduled each time, so the newly filled rows
        // animate in.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getHostActivity(), R.anim.p);
        this.recyclerView.setLayoutAnimation(controller);
        this.recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a5, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        titleBar.setTitleAndBackIcon(getText(R.string.d6), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();

        // Loaded once and reused by setAdapterProcessInfo and setShowButtonView for every show and
        // hide of the action button.
        showAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.q);
        hideAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.r);

        lottieView.setAnimation("cool_scan/data.json");
        lottieView.setImageAssetsFolder("cool_scan/images/");
        // The listener must be added before playAnimation, because onAnimationStart is what starts
        // the scan.
        lottieView.addAnimatorListener(this);
        lottieView.playAnimation();

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        items = new ArrayList<AppProcessInfo>();
        adapter = new SelectableListAdapter(getHostActivity(), items, getText(R.string.d7));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUpdate(int eventId, Object message) {
        super.onUpdate(eventId, message);
        switch (eventId) {
            case 2:
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                    return;
                }
                return;
            case 3:
                ViewContainerHelper.replaceContent(adContainer, (View) message);
                return;
            case 4:
                CpuInfo cpuInfo = (CpuInfo) message;
                // Rounds to one decimal place, half up. Example: 45.678 becomes 45.7 and is shown
                // as "45.7".
                temperatureText.setText(String.valueOf(new BigDecimal(cpuInfo.getTemp()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
                return;
            case 5:
                setShowButtonView((StateFlag) message);
                return;
            case 6:
                // Only stores the summary; the list is filled later by CoolScanEndTask when the
                // animation ends.
                scanResult = (ProcessSummary) message;
                app.logEvent("fun", "complete", "cpu_cooler_scaned");
                return;
            default:
                return;
        }
    }

    @Override
    public void bindView(View target) {
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) target.findViewById(R.id.ng)).addView(titleBar);
        temperatureText = (TextView) target.findViewById(R.id.o8);
        recyclerView = (RecyclerView) target.findViewById(R.id.ge);
        actionButton = (TextView) target.findViewById(R.id.cd);
        lottieView = (LottieAnimationView) target.findViewById(R.id.gb);
        scanStatusText = (TextView) target.findViewById(R.id.cf);
        contentLayout = (LinearLayout) target.findViewById(R.id.fx);
        footerLayout = (ViewGroup) target.findViewById(R.id.mk);
        adContainer = (LinearLayout) target.findViewById(R.id.b0);
        // A temperature of 40.0 or more selects string db and anything lower selects da, so for
        // example 39.9 gets da.
        double temp = app.getDataModule().getDeviceInfo().getCpu().getTemp();
        ((TextView) target.findViewById(R.id.ce)).setText(getText(temp >= 40.0d ? R.string.db : R.string.da));
        ((TextView) target.findViewById(R.id.cf)).setText(getText(R.string.dc));
        ((TextView) target.findViewById(R.id.cd)).setText(getText(R.string.d_));
        ((TextView) target.findViewById(R.id.o9)).setText(getText(R.string.hy));
        target.findViewById(R.id.cd).setOnClickListener(this);
    }

    public void onAnimationStart(Animator animation) {
        // The scan starts together with the animation, so its results can arrive while the
        // animation is still playing.
        getPresenter().startScan();
    }

    public void onAnimationEnd(Animator animation) {
        // The reveal is posted through TaskRunner with a 200 ms delay rather than run inside the
        // animator callback.
        TaskRunner.postDelayed(new CoolScanEndTask(this), 200L);
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bf:
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                }
                getHostActivity().finish();
                return;
            case R.id.cd:
                // A GONE button falls through to default and does nothing. A visible or invisible
                // one opens the result page and logs the click.
                if (actionButton.getVisibility() != View.GONE) {
                    openResultPage();
                    app.logEvent("fun", "click", "cpu_cooler_button");
                    return;
                }
            default:
        }
    }

    /**
     * Replaces the shared list's contents and calls the adapter's toggleAllSelection, then
     * animates the rows and shows the action button.
     */
    public void setAdapterProcessInfo(List<AppProcessInfo> data) {
        items.clear();
        items.addAll(data);
        adapter.toggleAllSelection();
        playListAnimation();
        actionButton.setVisibility(View.VISIBLE);
        actionButton.startAnimation(showAnimation);
    }


    public void setShowButtonView(StateFlag flag) {
        // The button is shown only from GONE and hidden only from VISIBLE, so repeated flags do
        // not restart the animations, and an INVISIBLE button stays as it is.
        if (flag.isActiveState() && actionButton.getVisibility() == View.GONE) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.startAnimation(showAnimation);
        } else if (flag.isActiveState() || actionButton.getVisibility() != View.VISIBLE) {
        } else {
            actionButton.setVisibility(View.GONE);
            actionButton.startAnimation(hideAnimation);
        }
    }
}
