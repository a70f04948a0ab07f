/*
 * Completion screen of the CPU cooler flow. It plays a Lottie animation from the cool_over assets,
 * and when the animation ends it reveals the result and bottom sections with enter animations,
 * shows the CPU_COMPLETED_INTERSTITIAL ad and logs a completion event. Update event 2 cancels a
 * running animation, and event 3 puts the given view into the ad container. Of the three handled
 * click ids, bf and o2 end by finishing the host activity, while nx collapses the result section,
 * queues a task and keeps the page open.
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

public class CoolOverPage extends BaseView<CpuCoolerController> implements Animator.AnimatorListener, View.OnClickListener {
    private LottieAnimationView animationView;
    private TitleBarView titleBar;
    private ViewGroup resultContainer;
    private ViewGroup bottomContainer;
    private ViewGroup adContainer;

    public CoolOverPage(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.a6, this);
    }

    @Override
    public void onInit() {
        super.onInit();
        titleBar.setTitleAndBackIcon(getText(R.string.d6), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();

        // The JSON and its images folder must come from the same animation. The listener is added
        // before playAnimation, so the end callback that drives the reveal is registered in time.
        animationView.setAnimation("cool_over/data.json");
        animationView.setImageAssetsFolder("cool_over/images/");
        animationView.addAnimatorListener(this);
        animationView.playAnimation();
    }

    @Override
    public void onUpdate(int eventId, Object message) {
        super.onUpdate(eventId, message);
        switch (eventId) {
            case 2:
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                return;
            case 3:
                // The payload must be a View, or the cast throws ClassCastException.
                ViewContainerHelper.replaceContent(adContainer, (View) message);
                return;
            default:
                return;
        }
    }

    @Override
    public void bindView(View target) {
        // The title bar is built in code and added to container ng; onInit configures it, so
        // bindView must run first.
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) target.findViewById(R.id.ng)).addView(titleBar);
        animationView = (LottieAnimationView) target.findViewById(R.id.gb);
        resultContainer = (ViewGroup) target.findViewById(R.id.g0);
        bottomContainer = (ViewGroup) target.findViewById(R.id.fz);
        adContainer = (ViewGroup) target.findViewById(R.id.b0);
        ((TextView) target.findViewById(R.id.oa)).setText(getText(R.string.d9));
        ((TextView) target.findViewById(R.id.o_)).setText(getText(R.string.d8));
        ViewStateBinder.bindStateViews(this, 1);
        ViewStateBinder.bindPromoViews(this);
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        animationView.setVisibility(INVISIBLE);
        // With no bottomContainer the whole reveal is skipped, including the interstitial and the
        // completion log.
        if (bottomContainer != null) {
            bottomContainer.setVisibility(VISIBLE);
            bottomContainer.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.q));
            // This scroll view is looked up with an id from the Lottie library's R class and made
            // visible along with the results.
            findViewById(com.airbnb.lottie.R.id.scrollView).setVisibility(VISIBLE);
            resultContainer.setVisibility(VISIBLE);
            resultContainer.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.s));
            FastApplication.getInstance().getAdController().getAd(AdPlacement.CPU_COMPLETED_INTERSTITIAL).show();
            app.logEvent("fun", "complete", "cpu_cooler_completed");
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onClick(View view) {
        // bf and o2 break out to the finish call below; nx and any other id return, so the page
        // stays open.
        switch (view.getId()) {
            case R.id.bf:
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                    break;
                }
                break;
            case R.id.nx:
                ViewStateBinder.enableDefaultOption(app);
                // Collapses resultContainer toward view el instead of closing the screen, then
                // queues a task labelled with string by.
                ViewCollapseAnimator.collapseView(resultContainer, findViewById(R.id.el));
                TaskQueue.enqueue(getText(R.string.by));
                app.logEvent("fun", "click", "cpu_cooler_smart_clean_enable");
                return;
            case R.id.o2:
                FastActivityNavigator.openPowerBattery(activity);
                break;
            default:
                return;
        }
        getHostActivity().finish();
    }
}
