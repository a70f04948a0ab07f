package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The corner button of the fan: a small quarter disc. A tap closes the fan; while an item is
 * dragged it grows to show the drop-to-delete zone.
 */
public class CornerThemeView extends PositionIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCornerListener listener;

    public interface OnCornerListener {
        void onCornerClick();
    }

    public CornerThemeView(Context context) {
        this(context, null);
    }

    public CornerThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFE53935);
    }

    public void setOnCornerListener(OnCornerListener listener) {
        this.listener = listener;
    }

    /** Back to the resting size after a drag. */
    public void restore() {
        // Only the scale is reset; 1.0 is the resting size.
        setScaleX(1.0F);
        setScaleY(1.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = isSecondPosition() ? getWidth() : 0;
        // Centred on a bottom corner with the smaller side as radius, so a quarter disc shows:
        // bottom left, or bottom right in the second position.
        canvas.drawCircle(cx, getHeight(), Math.min(getWidth(), getHeight()), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onCornerClick();
        }
        // Always true, so the view keeps the whole gesture; any ACTION_UP counts as a tap,
        // wherever the finger lifts.
        return true;
    }
}
