/*
 * Shows a small overlay window, 96 dp wide and 2.5 × 53 dp tall, and starts the animation R.anim.k
 * on its image. show adds the view to the WindowManager and hands FloatingAnimationListener a
 * reference to this window. When the animation ends, that listener calls dismiss, which removes
 * the view. dismiss clears floatingView after removal, so calling it again does nothing. Each show
 * call inflates and adds a new view.
 */
package fast.booster;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.women.fast.booster.R;

/**
 * 简易动画悬浮窗口,过一段时间就自动消失
 */

public class FloatingAnimWindow {
    protected WindowManager windowManager;
    private View floatingView;
    private int width, height;
    protected Context context;

    public FloatingAnimWindow(Context context) {
        this.context = context;
        width = ContextUtils.dpToPx(context, 48) * 2;
        height = (int) (2.5f * ContextUtils.dpToPx(context, 53));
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
        floatingView = LayoutInflater.from(context).inflate(R.layout.bv, null);
        ImageView imageView = floatingView.findViewById(R.id.mz);
        // The offsets are the screen size minus the window size on each axis.
        params.x = ContextUtils.getScreenWidth(context) - width;
        params.y = ContextUtils.getScreenHeight(context) - height;
        // Touches outside the window pass to the windows behind it, and the window never takes key
        // focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        windowManager.addView(floatingView, params);
        //开启动画
        Animation translateAnimation = AnimationUtils.loadAnimation(context, R.anim.k);
        // The repeat mode only matters if the loaded animation is set to repeat.
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setAnimationListener(new FloatingAnimationListener(this));
        imageView.startAnimation(translateAnimation);
    }

    /**
     * Any exception from removeView is swallowed; floatingView is cleared only after a successful
     * removal.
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
