/*
 * Runs the memory scan screen. onInit plays the ram_clean_scan animation, and its start asks the
 * presenter to scan; results come back through onUpdate type 1 into scanResult. When the animation
 * ends, showResult runs 200 ms later and either lists the scanned processes or, if there are none,
 * goes straight to the clean-over screen. Update types 2 and 3 then drive the clean button's
 * visibility and the size text. The button passes the selected packages and size text to
 * RAMBoostOverFastActivity and finishes this screen.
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

public class MemoryScanView extends BaseView<MemoryScanPresenter> implements Animator.AnimatorListener,
        View.OnClickListener{
    private TitleBarView titleBar;
    private RecyclerView resultList;

    private TextView scanTotalText;
    private TextView selectedSizeText;
    private TextView cleanButton;

    private LinearLayout adContainer;

    private ViewGroup scanLayout;
    private ViewGroup resultLayout;

    private LottieAnimationView scanAnimation;

    /**
     * Handed to the adapter in onInit. showScanResult refills this same instance in place rather
     * than assigning a new list.
     */
    private ArrayList<AppProcessInfo> items;
    private MemoryAppsAdapter adapter;

    /**
     * Latest result from update type 1. If it is still null when showResult runs, the user is sent
     * straight to the clean-over screen.
     */
    private ProcessSummary scanResult;

    /**
     * Both are loaded in onInit and reused for every show or hide of the clean button.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    public MemoryScanView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.ac, this);
    }

    @Override
    public void onInit() {
        super.onInit();

        titleBar.setTitleAndBackIcon(getText(R.string.f_), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();

        showAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.q);
        hideAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.r);

        scanAnimation.setAnimation("ram_clean_scan/data.json");
        scanAnimation.setImageAssetsFolder("ram_clean_scan/images/");
        scanAnimation.addAnimatorListener(this);
        scanAnimation.playAnimation();

        resultList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        resultList.setNestedScrollingEnabled(false);
        items = new ArrayList<>();
        adapter = new MemoryAppsAdapter(getHostActivity(), items);

        resultList.setAdapter(adapter);
    }

    @Override
    public void onUpdate(int updateType, Object updateValue) {
        super.onUpdate(updateType, updateValue);

        // Update types: 2 shows or hides the clean button, 3 sets the size text, 6 stops the scan
        // animation, 1 stores the scan result, and 4 places an ad view. For type 3, a DoubleValue
        // of 12.5 is shown as "12.5MB".
        switch (updateType) {
            case 2:
                setShowButtonView((StateFlag) updateValue);
                break;
            case 3:
                selectedSizeText.setText(((DoubleValue) updateValue).getValue() + "MB");
                break;
            case 6:
                if (scanAnimation.isAnimating()) {
                    scanAnimation.cancelAnimation();
                }
                break;
            case 1:
                scanResult = (ProcessSummary) updateValue;
                app.logEvent("fun", "complete", "memory_booster_scaned");
                break;
            case 4:
                ViewContainerHelper.replaceContent(adContainer, (View) updateValue);
                break;
        }
    }

    @Override
    public void bindView(View root) {
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) root.findViewById(R.id.ng)).addView(titleBar);

        resultList = (RecyclerView) findViewById(R.id.ge);
        scanTotalText = (TextView) findViewById(R.id.op);
        selectedSizeText = (TextView) findViewById(R.id.p0);
        cleanButton = (TextView) findViewById(R.id.bq);

        // Some views come from root and others from this view's findViewById; both search the same
        // tree because createView inflates into this.
        scanLayout = (ViewGroup) root.findViewById(R.id.g5);
        resultLayout = (ViewGroup) root.findViewById(com.airbnb.lottie.R.id.scrollView);
        scanAnimation = (LottieAnimationView) root.findViewById(R.id.gb);
        adContainer = (LinearLayout) findViewById(R.id.b0);

        ((TextView) root.findViewById(R.id.pa)).setText(getText(R.string.hz));
        ((TextView) root.findViewById(R.id.ki)).setText(getText(R.string.fd));

        // Clean Button
        ((TextView) root.findViewById(R.id.bq)).setText(getText(R.string.f9));
        cleanButton.setOnClickListener(this::onCleanClick);
    }

    private void onCleanClick(View v) {
        tryStartCleanOver();
        app.logEvent("fun", "click", "memory_booster_button");
    }

    // Shows the Running apps list.
    public void showScanResult(List<AppProcessInfo> list, double total) {
        // toggleSelectAll runs after the new items are in place, so it acts on the fresh list
        // rather than the old one.
        items.clear();
        items.addAll(list);
        adapter.toggleSelectAll();

        runResultLayoutAnimation();

        // The double is printed as Java formats it, so a total of 256 shows as "256.0".
        scanTotalText.setText(String.valueOf(total));
        // Show Clean Button
        cleanButton.setVisibility(VISIBLE);
        // The button is made visible here regardless of any earlier type 2 state.
        cleanButton.startAnimation(showAnimation);

    }

    private void startCleanOverActivity() {
        Intent intent = new Intent(getHostActivity(), RAMBoostOverFastActivity.class);

        // The size extra is whatever the size text currently shows, for example "12.5MB", not a
        // number.
        intent.putExtra("SELECT_MEMORY_CHOOSE_SET", adapter.getSelectedPackages());
        intent.putExtra("SELECT_MEMORY_SIZE", selectedSizeText.getText().toString());

        getHostActivity().startActivityWithTransition(intent);
        // Finishing after starting the next activity removes the scan screen from the back stack.
        getHostActivity().finish();
    }

    private void tryStartCleanOver() {
        // The button is GONE before results appear and after an inactive type 2 state, and clicks
        // are ignored then.
        if (cleanButton.getVisibility() == GONE) {
            return;
        }
        // Start CleanOverActivity
        startCleanOverActivity();
    }

    private void runResultLayoutAnimation() {
        // Reloading and scheduling the layout animation makes the refilled rows animate in on the
        // next layout pass.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getHostActivity(), R.anim.p);
        resultList.setLayoutAnimation(controller);
        resultList.scheduleLayoutAnimation();
    }

    private void showResult() {
        scanAnimation.setVisibility(GONE);
        scanLayout.setVisibility(VISIBLE);
        scanLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.t));
        resultLayout.setVisibility(VISIBLE);

        // A null or empty result skips the list and opens the clean-over screen directly, with an
        // empty selection and the current size text.
        if (scanResult == null || scanResult.getProcesses().size() == 0) {
            startCleanOverActivity();
        } else {
            showScanResult(scanResult.getProcesses(), scanResult.getTotal());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it stops the scan animation before finishing the host
        // activity.
        if (v.getId() == R.id.bf) {
            if (scanAnimation.isAnimating()) {
                scanAnimation.cancelAnimation();
            }
            getHostActivity().finish();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The scan starts together with the animation, so it runs while the animation plays.
        getPresenter().startScan();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // showResult waits 200 ms after the animation ends; a scanResult not stored by then is
        // treated as empty.
        TaskRunner.postDelayed(this::showResult, 200);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public void setShowButtonView(StateFlag state) {
        // showAnimation stays null until onInit has run.
        if (showAnimation == null) {
            return;
        }
        // Visibility changes only on a transition. An active state with the button GONE shows it;
        // an inactive state with it VISIBLE plays the hide animation and hides it. A repeated
        // state does nothing.
        if (state.isActiveState() && cleanButton.getVisibility() == GONE) {
            cleanButton.setVisibility(VISIBLE);
            cleanButton.startAnimation(showAnimation);
        } else if (!state.isActiveState() && cleanButton.getVisibility() == VISIBLE) {
            cleanButton.startAnimation(hideAnimation);
            cleanButton.setVisibility(GONE);
        }
    }
}
