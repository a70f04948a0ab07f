/*
 * Result screen of the battery saver. onInit sets up the title bar and plays the "power_over"
 * Lottie animation, with this view as the listener. When the animation ends, the animation hides,
 * the result and content layouts appear with animations, the interstitial is shown and a
 * completion event is logged. The presenter sends code 2 to cancel a running animation and code 3
 * with an ad view to place in adLayout. Taps on the back icon, the like-us item and the
 * smart-clean item are handled in onClick.
 */
package fast.booster;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.women.fast.booster.R;

public class BatteryCompletedView extends BaseView<BatteryCompletedPresenter> implements Animator.AnimatorListener, View.OnClickListener {

    private TitleBarView titleBar;
    private LottieAnimationView animationView;
    private ViewGroup contentLayout;
    private ViewGroup resultLayout;
    private ViewGroup adLayout;

    public BatteryCompletedView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a3, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        titleBar.setTitleAndBackIcon(getText(R.string.c1), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();

        // The JSON and its image folder are assets that are loaded by path, so both strings must
        // match the packaged asset layout.
        animationView.setAnimation("power_over/data.json");
        animationView.setImageAssetsFolder("power_over/images/");
        animationView.addAnimatorListener(this);
        animationView.playAnimation();
    }

    @Override
    public void onUpdate(int code, Object message) {
        super.onUpdate(code, message);
        switch (code) {
            case 2:
                // Cancelled only while it is running, so a back press after the animation has
                // finished does not touch it.
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                break;
            case 3:
                // The message must be a View here; the cast fails for any other object.
                ViewContainerHelper.replaceContent(adLayout, (View) message);
                break;
        }
    }

    @Override
    public void bindView(View root) {
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) root.findViewById(R.id.ng)).addView(titleBar);
        animationView = root.findViewById(R.id.gb);
        contentLayout = root.findViewById(R.id.g0);
        resultLayout = root.findViewById(R.id.fs);
        adLayout = root.findViewById(R.id.b0);
        ((TextView) root.findViewById(R.id.o1)).setText(getText(R.string.c3));
        ((TextView) root.findViewById(R.id.o0)).setText(getText(R.string.c2));
        ViewStateBinder.bindStateViews(this, 4);
        ViewStateBinder.bindPromoViews(this);
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs once the animation finishes. The whole reveal is skipped if resultLayout was not
        // found, and then the interstitial is not shown and no event is logged. Otherwise the
        // result and content layouts fade in with separate animations.
        animationView.setVisibility(INVISIBLE);
        if (resultLayout != null) {
            resultLayout.setVisibility(VISIBLE);
            resultLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.q));
            findViewById(com.airbnb.lottie.R.id.scrollView).setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.s));
            app.getAdController().getAd(AdPlacement.BATTERY_COMPLETED_INTERSTITIAL).show();
            app.logEvent("fun", "complete", "battery_saver_completed");
        }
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
        // Routes by id: bf cancels the animation and finishes; kk opens the market page and logs
        // battery_saver_like_us. nx enables the default option, collapses contentLayout into
        // R.id.el, queues the R.string.by text and logs battery_saver_smart_clean_enable. Any
        // other id returns without logging.
        if (id != R.id.bf) {
            String action;
            if (id != R.id.kk) {
                if (id != R.id.nx) {
                    return;
                }
                ViewStateBinder.enableDefaultOption(this.app);
                ViewCollapseAnimator.collapseView(contentLayout, findViewById(R.id.el));
                TaskQueue.enqueue(getText(R.string.by));
                action = "battery_saver_smart_clean_enable";
            } else {
                presenter.openMarketPage();
                action = "battery_saver_like_us";
            }
            app.logEvent("fun", "click", action);
            return;
        }
        // Stops the animation before finishing, so its listener does not run the reveal on a
        // closing screen.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        getHostActivity().finish();
    }
}
