/*
 * Shows a 96 dp square overlay window and plays a Lottie animation in it. show inflates
 * R.layout.dz and adds it to the WindowManager. It then builds a LottieAnimationView in code,
 * loads weather/data.json with images from weather/images/, and starts playback. The view is added
 * to the layout's LinearLayout at the window's full size. LottieAnimationListener calls dismiss
 * when the animation ends, and dismiss removes the view once.
 */
package fast.booster;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.women.fast.booster.R;

public class LottieFloatingWindow {
    protected WindowManager windowManager;
    private View floatingView;
    private int width, height;
    protected Context context;

    public LottieFloatingWindow(Context context) {
        this.context = context;
        width = ContextUtils.dpToPx(context, 96);
        height = ContextUtils.dpToPx(context, 96);
    }

    public void show() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows; older releases
        // use the type in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        params.format = PixelFormat.RGBA_8888;
        params.width = width;
        params.height = height;
        floatingView = LayoutInflater.from(context).inflate(R.layout.dz, null);
        LinearLayout linearLayout = floatingView.findViewById(R.id.gc);

        // The horizontal offset is minus half the screen width; the vertical offset is the screen
        // height minus the window height.
        params.x = -ContextUtils.getScreenWidth(context) / 2;
        params.y = ContextUtils.getScreenHeight(context) - height;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        windowManager.addView(floatingView, params);
        //开启动画

        LottieAnimationView animationView = null;
        // Any exception from creating or loading the animation is printed, not thrown.
        try {
            animationView = new LottieAnimationView(context);
            animationView.setAnimation("weather/data.json");
            animationView.setImageAssetsFolder("weather/images/");
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        linearLayout.addView(animationView, new LinearLayout.LayoutParams(this.width, this.height));

        // A repeat count of 1 allows one repeat, and onAnimationEnd, which triggers dismiss,
        // follows the last repeat.
        animationView.setRepeatCount(1);
        animationView.addAnimatorListener(new LottieAnimationListener(this));
    }

    /**
     * Any exception from removeView is swallowed; floatingView is cleared after removal, so later
     * calls do nothing.
     */
    public void dismiss() {
        try {
            if (windowManager != null && floatingView != null) {
                windowManager.removeView(floatingView);
                floatingView = null;
            }
        } catch (Exception e) {
        }

    }

}
