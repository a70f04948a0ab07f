/*
 * Plays the splash Lottie animation from the splash asset folder on the view that bindView finds.
 * It also lets the presenter pause the animation or restart it through two state constants.
 */
package fast.booster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.women.fast.booster.R;

public class SplashView extends BaseView<SplashPresenter> {
    /**
     * Values for onStateChange. SplashPresenter sends STATE_SPLASH_PAUSE when it handles message
     * h9.
     */
    public static final int STATE_SPLASH_ANIMATING = 1;
    public static final int STATE_SPLASH_PAUSE = 2;

    LottieAnimationView splashAnimation;

    public SplashView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.af, this);
    }

    @Override
    public void onInit() {
        super.onInit();

        splashAnimation.setAnimation("splash/data.json");
        splashAnimation.setImageAssetsFolder("splash/images/");
        splashAnimation.playAnimation();
    }

    @Override
    public void bindView(View convertView) {
        splashAnimation = (LottieAnimationView) convertView.findViewById(R.id.m9);
    }

    @Override
    public void onStateChange(int state) {
        super.onStateChange(state);

        switch (state) {
            case STATE_SPLASH_ANIMATING:
                // The animation and image folder are set again before playing, and playAnimation
                // is called only when the animation is not already running.
                splashAnimation.setAnimation("splash/data.json");
                splashAnimation.setImageAssetsFolder("splash/images/");
                if (!splashAnimation.isAnimating()) {
                    splashAnimation.playAnimation();
                }
                break;
            case STATE_SPLASH_PAUSE:
                splashAnimation.pauseAnimation();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
