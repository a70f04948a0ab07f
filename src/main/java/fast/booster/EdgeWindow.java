package fast.booster;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * An invisible strip at a bottom edge of the screen (side 1 left, 2 right) that catches the swipe
 * opening the fan. Sliding inward reports the start (onSwipeLeft/Right), the growing scale
 * (distance / angleview_size), and on release onEdgeSlide, fully opened at scale 1.
 */
public class EdgeWindow extends View {
    private final WindowManager windowManager;
    private final int touchSlop;
    private final float openDistance;
    private WindowManager.LayoutParams params;
    private OnEdgeSlidingListener listener;
    private int side = 1;
    private boolean attached;
    private boolean sliding;
    private float downX;
    private float downY;
    private float scale;

    public interface OnEdgeSlidingListener {
        void onEdgeSlide(View view, boolean completelyOpened);

        void onSwipeScaleChanged(float scale);

        void onSwipeLeft();

        void onSwipeRight();
    }

    public EdgeWindow(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        openDistance = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleview_size);
        // Starts as a 1×1 window on side 1; setGeometry sets the real size and position.
        params = OverlayWindows.params(1, 1, OverlayWindows.sideGravity(side), false);
    }

    public void setOnEdgeSlidingListener(OnEdgeSlidingListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the params; apply or activate must follow before the window moves.
     */
    public void setGeometry(int side, int x, int y, int width, int height) {
        this.side = side;
        params.gravity = OverlayWindows.sideGravity(side);
        params.x = x;
        params.y = y;
        params.width = width;
        params.height = height;
    }

    /** Applies the geometry to the window when it is shown. */
    public void apply() {
        // Before activate there is no window; activate adds it with these params.
        if (attached) {
            windowManager.updateViewLayout(this, params);
        }
    }

    public void activate() {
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

    public boolean isActive() {
        return attached;
    }

    /** The side this strip sits on: 1 left, 2 right. */
    public int getSide() {
        return side;
    }

    public WindowManager.LayoutParams getParams() {
        return params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the touch is not consumed and passes on.
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Returning true on down is what delivers the later move and up events to this view.
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                sliding = false;
                scale = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Inward means rightward for the left strip and leftward for the right strip.
                float inward = side == 2 ? downX - event.getRawX() : event.getRawX() - downX;
                // An upward drag counts as well; the larger of the two distances is used.
                float distance = Math.max(inward, downY - event.getRawY());
                // The swipe starts only past the system touch slop, so taps and small jitters
                // report nothing.
                if (!sliding && distance > touchSlop) {
                    sliding = true;
                    if (side == 2) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                }
                if (sliding) {
                    // Clamped to 0..1: with a 200 px angleview_size, 150 px gives 0.75 and 300 px
                    // gives 1.
                    scale = Math.max(0, Math.min(1, distance / openDistance));
                    listener.onSwipeScaleChanged(scale);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    // Reports fully opened only if the last move covered the whole distance; a
                    // cancel is reported like a release.
                    listener.onEdgeSlide(this, scale >= 1);
                }
                sliding = false;
                return true;
            default:
                return true;
        }
    }
}
