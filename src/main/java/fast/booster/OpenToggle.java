package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;

/**
 * A small floating button at the left bottom edge; a tap opens the fan (isLeft: at the left side).
 */
public class OpenToggle extends View implements View.OnClickListener {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnOpenClickListener listener;
    private boolean attached;
    private boolean left = true;

    public interface OnOpenClickListener {
        void onToggleClick();
    }

    public OpenToggle(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int size = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.anglelogo_size);
        // Side 1 gives LEFT | BOTTOM. The window is not focusable, so keys go to the app below.
        params = OverlayWindows.params(size, size, OverlayWindows.sideGravity(1), false);
        // With bottom gravity this offsets the toggle up from the bottom edge by
        // catch_view_height.
        params.y = getResources().getDimensionPixelSize(SwipeResourceIds.Dimen.catch_view_height);
        paint.setColor(0xB0E53935);
        setOnClickListener(this);
    }

    public void setOnOpenClickListener(OnOpenClickListener listener) {
        this.listener = listener;
    }

    /**
     * Always true; nothing here sets left to false.
     */
    public boolean isLeft() {
        return left;
    }

    public boolean isActive() {
        return attached;
    }

    public void activate() {
        // The flag keeps the view from being added twice or removed while not attached, which
        // WindowManager rejects with an exception.
        if (!attached) {
            windowManager.addView(this, params);
            attached = true;
        }
    }

    public void deactivate() {
        if (attached) {
            windowManager.removeView(this);
            attached = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onToggleClick();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so the circle fits a non-square view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
