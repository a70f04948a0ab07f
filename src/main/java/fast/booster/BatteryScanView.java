/*
 * Scan screen of the battery saver. onInit plays the "power_scan" animation and builds the list,
 * and the animation drives the flow. Its start calls presenter.startScan, and the presenter
 * returns the process summary as code 6, which is stored in scanResult. Its end posts a
 * ScanFinishTask 200L later. That task either fills the list through setAdapterProcessInfo or,
 * when there is nothing to show, goes straight to openResultActivity. The selection in
 * ProcessGroupAdapter decides which package names go to the result screen. Code 5 shows or hides
 * the clean button.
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

import java.util.ArrayList;
import java.util.List;

public class BatteryScanView extends BaseView<BatteryScannedPresenter> implements Animator.AnimatorListener, View.OnClickListener {
    /**
     * These fields are package-private so that ScanFinishTask, in the same package, can read and
     * switch them after the scan animation.
     */
    LottieAnimationView animationView;
    TextView scanStatusText;
    TextView countText;
    LinearLayout headerLayout;
    LinearLayout adLayout;
    ViewGroup bottomLayout;
    private TitleBarView titleBar;
    private TextView cleanButton;
    private RecyclerView recyclerView;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Stays null until the presenter delivers code 6. ScanFinishTask treats null the same as an
     * empty result.
     */
    ProcessSummary scanResult;
    private ProcessGroupAdapter adapter;
    private List<AppProcessInfo> items;

    public BatteryScanView(Context context) {
        super(context);
    }

    final void openResultActivity() {
        Intent intent = new Intent(getHostActivity(), PowerBatteryFastOverActivity.class);
        // Passes the adapter's selected process names under the key that BatteryCompletedPresenter
        // reads. The activity finishes afterwards, so back from the result page does not return to
        // the scan.
        intent.putExtra("SELECT_MEMORY_CHOOSE_SET", adapter.getSelectedKeys());
        getHostActivity().startActivityWithTransition(intent);
        getHostActivity().finish();
    }

    private void playLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getHostActivity(), R.anim.p);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a2, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        titleBar.setTitleAndBackIcon(getText(R.string.c1), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();
        fadeInAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.q);
        fadeOutAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.r);
        animationView.setAnimation("power_scan/data.json");
        animationView.setImageAssetsFolder("power_scan/images/");
        animationView.addAnimatorListener(this);
        animationView.playAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps this same list instance. setAdapterProcessInfo changes its contents in
        // place rather than replacing it, so the adapter sees the new data.
        items = new ArrayList<>();
        adapter = new ProcessGroupAdapter(getHostActivity(), items, getText(R.string.c0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUpdate(int code, Object message) {
        super.onUpdate(code, message);
        switch (code) {
            case 3:
                ViewContainerHelper.replaceContent(adLayout, (View) message);
                break;
            case 2:
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                break;
            case 6:
                // Only stores the summary. It is read when the animation-end task runs, so a
                // summary that arrives after that task is not shown.
                scanResult = (ProcessSummary) message;
                app.logEvent("fun", "complete", "battery_saver_scaned");
                break;
            case 5:
                setShowButtonView((StateFlag) message);
                break;
        }
    }

    @Override
    public void bindView(View root) {
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) root.findViewById(R.id.ng)).addView(titleBar);
        countText = root.findViewById(R.id.o8);
        recyclerView = root.findViewById(R.id.ge);
        cleanButton = root.findViewById(R.id.bj);
        animationView = root.findViewById(R.id.gb);
        scanStatusText = root.findViewById(R.id.bl);
        headerLayout = root.findViewById(R.id.fu);
        bottomLayout = root.findViewById(R.id.mk);
        adLayout = root.findViewById(R.id.b0);
        ((TextView) root.findViewById(R.id.bk)).setText(getText(R.string.c5));
        ((TextView) root.findViewById(R.id.bl)).setText(getText(R.string.c6));
        ((TextView) root.findViewById(R.id.bj)).setText(getText(R.string.c4));
        ((TextView) root.findViewById(R.id.nw)).setText(getText(R.string.hx));
        root.findViewById(R.id.bj).setOnClickListener(this);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The scan request starts together with the animation, so it runs while the animation
        // plays.
        getPresenter().startScan();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Waits 200L after the animation ends before the task reveals the results and reads
        // scanResult.
        TaskRunner.postDelayed(new ScanFinishTask(this), 200L);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.bf) {
            if (id == R.id.bj) {
                // A hidden button means nothing is selected, so the tap is ignored.
                if (cleanButton.getVisibility() == GONE) {
                    return;
                }
                openResultActivity();
                app.logEvent("fun", "click", "battery_saver_button");
            }
        } else {
            if (this.animationView.isAnimating()) {
                this.animationView.cancelAnimation();
            }
            getHostActivity().finish();
        }
    }

    public void setAdapterProcessInfo(List<AppProcessInfo> data) {
        // Replaces the shared list's contents, then toggles select-all. The adapter's flag starts
        // false, so the first call selects every item and fills the selected keys. After that the
        // rows animate in and the clean button fades in.
        items.clear();
        items.addAll(data);
        adapter.toggleSelectAll();
        playLayoutAnimation();
        cleanButton.setVisibility(VISIBLE);
        cleanButton.startAnimation(fadeInAnimation);
    }

    public void setShowButtonView(StateFlag stateFlag) {
        // Changes visibility only when the state differs from what is shown, so repeated messages
        // with the same state do not replay the fade. For example, an active flag with the button
        // already visible does nothing.
        if (stateFlag.isActiveState() && cleanButton.getVisibility() == GONE) {
            cleanButton.setVisibility(VISIBLE);
            cleanButton.startAnimation(fadeInAnimation);
        } else if (!stateFlag.isActiveState() && cleanButton.getVisibility() == VISIBLE) {
            cleanButton.setVisibility(GONE);
            cleanButton.startAnimation(fadeOutAnimation);
        }
    }
}
