/*
 * Shows the screen after memory cleaning. onInit sets up the title bar and plays the
 * ram_clean_over Lottie animation. The animation's start hides the content and button areas, and
 * its end reveals them with slide animations, shows the completed interstitial ad and logs
 * completion. The presenter pushes the freed size, a cancel request and an ad view through
 * onUpdate. onInit uses fields that only bindView assigns, so bindView has to have run first.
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

public class MemoryCleanOverView  extends BaseView<MemoryCompletePresenter> implements Animator.AnimatorListener,
        View.OnClickListener{
    private TitleBarView titleBar;

    private LottieAnimationView cleanAnimation;

    private TextView sizeText;
    private ViewGroup contentLayout;
    private ViewGroup buttonLayout;
    private ViewGroup sizeLayout;
    private ViewGroup adContainer;
    public MemoryCleanOverView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context){
        // Inflating with this as the parent puts the layout inside this view, which is why
        // bindView can use this view's findViewById.
        return LayoutInflater.from(context).inflate(R.layout.ad, this);
    }

    @Override
    public void onInit() {
        super.onInit();

        titleBar.setTitleAndBackIcon(getText(R.string.f_), R.drawable.ga);
        titleBar.setBackImageOnClickListener(this);
        titleBar.hideRightImages();
        cleanAnimation.setAnimation("ram_clean_over/data.json");
        cleanAnimation.setImageAssetsFolder("ram_clean_over/images/");
        cleanAnimation.addAnimatorListener(this);
        cleanAnimation.playAnimation();
    }

    @Override
    public void onUpdate(int updateType, Object updateValue) {
        super.onUpdate(updateType, updateValue);

        // Update types: 4 carries the freed size as a String, 2 stops the animation, and 3 carries
        // an ad View for the ad container. Other types get only the base handling.
        switch (updateType) {
            case 4:
                setReleaseMemorySize((String) updateValue);
                break;
            case 2:
                if (cleanAnimation.isAnimating()) {
                    cleanAnimation.cancelAnimation();
                }
                break;
            case 3:
                ViewContainerHelper.replaceContent(adContainer, (View) updateValue);
                break;
        }
    }

    @Override
    public void bindView(View root) {
        // The title bar is built in code and added to the placeholder group rather than inflated
        // from the layout.
        titleBar = new TitleBarView(getHostActivity());
        ((ViewGroup) root.findViewById(R.id.ng)).addView(titleBar);
        cleanAnimation = (LottieAnimationView) findViewById(R.id.gb);
        sizeText = (TextView) findViewById(R.id.oy);

        contentLayout = (ViewGroup) findViewById(R.id.g4);
        buttonLayout = (ViewGroup) findViewById(R.id.g0);
        sizeLayout = (ViewGroup) findViewById(R.id.g6);
        adContainer = (ViewGroup) findViewById(R.id.b0);

        ((TextView) root.findViewById(R.id.kh)).setText(getText(R.string.fa));
        ((TextView) root.findViewById(R.id.kg)).setText(getText(R.string.fb));

        ViewStateBinder.bindStateViews(this, 2);
        ViewStateBinder.bindPromoViews(this);
    }


    @Override
    public void onClick(View v) {
        // The smart-clean button returns early, so the screen stays open after its panel
        // collapses. The junk-clean button and the back icon fall through to finish the host
        // activity, and any other id does nothing.
        switch (v.getId()) {
            case R.id.nx:
                ViewStateBinder.enableDefaultOption(app);
                ViewCollapseAnimator.collapseView(null, findViewById(R.id.el));

                // The toast and the logged event follow the option being enabled and the panel
                // starting to collapse.
                TaskQueue.showToast(getText(R.string.by));
                app.logEvent("fun", "click", "memory_booster_smart_clean_enable");
                return;
            case R.id.o2:
                FastActivityNavigator.openJunkClear(activity);
                break;
            case R.id.bf:
                if (cleanAnimation.isAnimating()) {
                    cleanAnimation.cancelAnimation();
                }
                break;
            default:
                return;
        }
        getHostActivity().finish();
    }

    /**
     * Called for update type 4. It reveals the size row together with setting its text.
     */
    public void setReleaseMemorySize(String releaseMemorySize){
        sizeLayout.setVisibility(VISIBLE);
        sizeText.setText(releaseMemorySize);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Content and buttons stay hidden while the animation plays, then onAnimationEnd brings
        // them back.
        contentLayout.setVisibility(GONE);
        buttonLayout.setVisibility(GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Returns early if bindView has not yet assigned the views, before any view, ad or log
        // work.
        if (contentLayout == null) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.q));
        // The scroll area is looked up by id here because no field holds it, and it is made
        // visible with the content.
        findViewById(com.airbnb.lottie.R.id.scrollView).setVisibility(VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        buttonLayout.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.s));

        // The interstitial is shown and completion logged as the reveal animations start.
        app.getAdManager().getAd(AdPlacement.MEMORY_COMPLETED_INTERSTITIAL).show();
        app.logEvent("fun", "complete", "memory_booster_completed");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
