package fast.booster;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Holds the charging screen content. A horizontal drag on the touch view moves the content; let
 * go past a third of the width and it slides out and the listener is told, otherwise it slides
 * back.
 */
public class SlidingLayout extends RelativeLayout implements View.OnTouchListener {

    private final Scroller scroller;
    private OnSlidingFinishListener onSlidingFinishListener;
    private float downX;
    private boolean finishing;

    public SlidingLayout(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener onSlidingFinishListener) {
        this.onSlidingFinishListener = onSlidingFinishListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X, which does not shift while the content scrolls under the finger.
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                // Only rightward drags move the content; a leftward dx is clamped to 0. A drag of
                // 120px right scrolls to -120, so the content sits 120px to the right.
                scrollTo(-Math.max(dx, 0), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a width of 900 the threshold is 300. A release at 301px slides out; 300 or
                // less slides back.
                if (-getScrollX() > getWidth() / 3) {
                    finishing = true;
                    // Ends at -width, fully off the right edge. From scrollX -400 with width 900,
                    // dx is -500.
                    scroller.startScroll(getScrollX(), 0, -getWidth() - getScrollX(), 0);
                } else {
                    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
                }
                // Starts the computeScroll loop that drives the animation.
                postInvalidate();
                return true;
        }
        // Other actions are not consumed.
        return false;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (finishing) {
            finishing = false;
            if (onSlidingFinishListener != null) {
                onSlidingFinishListener.onSlidingFinish();
            }
        }
    }

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }
}
