package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Corner disc of the fan with one mark per page (0 recent, 1 tools, 2 favourites) on a quarter
 * circle. A tap on a mark selects its page; the current page's mark is highlighted.
 */
public class IndicatorView extends PositionIndicatorView {
    public static final int PAGE_COUNT = 3;
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChangeListener listener;
    private int current;
    private float scrollPosition;

    public interface OnChangeListener {
        void onIndexChanged(int index);
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        discPaint.setColor(0xFF37474F);
        markPaint.setColor(Color.WHITE);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int index) {
        current = index;
        // The scroll position snaps to the chosen page.
        scrollPosition = index;
        invalidate();
    }

    /**
     * Follows the fan while it turns: position plus offset is the page under the corner.
     */
    public void scrollTo(int position, float offset) {
        scrollPosition = position + offset;
        // Wraps past the last page: position 2 with offset 0.6 gives 2.6, which rounds to 3, and 3
        // % 3 = 0.
        current = Math.round(scrollPosition) % PAGE_COUNT;
        invalidate();
    }

    /** Degrees of page i's mark from the vertical edge: 15, 45, 75. */
    static float markAngle(int index) {
        // Each mark sits in the middle of one 30-degree sector of the quarter circle.
        return 15f + 30f * index;
    }

    /** Page whose mark lies nearest to a point at (x along the bottom edge, y up), both from the corner. */
    static int indexAt(float x, float y) {
        // atan2(x, y) measures from the vertical edge: a point straight up gives 0°, a point along
        // the bottom gives 90°.
        double degrees = Math.toDegrees(Math.atan2(x, y));
        // Sector by 30° steps: 50° gives 1, and 90° gives 3, which is clamped to 2.
        int index = (int) (degrees / 30.0);
        return Math.max(0, Math.min(PAGE_COUNT - 1, index));
    }

    private float cornerX() {
        // In the second position the disc sits in the bottom-right corner instead of the
        // bottom-left.
        return isSecondPosition() ? getWidth() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc radius is the shorter side, centred on the bottom corner.
        float r = Math.min(getWidth(), getHeight());
        canvas.drawCircle(cornerX(), getHeight(), r, discPaint);
        // Marks lie at 70% of the disc radius.
        float markRadius = r * 0.7f;
        for (int i = 0; i < PAGE_COUNT; i++) {
            double a = Math.toRadians(markAngle(i));
            float dx = (float) (Math.sin(a) * markRadius);
            float x = isSecondPosition() ? getWidth() - dx : dx;
            float y = getHeight() - (float) (Math.cos(a) * markRadius);
            markPaint.setAlpha(i == current ? 255 : 110);
            canvas.drawCircle(x, y, i == current ? r * 0.09f : r * 0.06f, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Mirroring x puts both corners in the same frame that indexAt expects.
        float x = isSecondPosition() ? getWidth() - event.getX() : event.getX();
        float y = getHeight() - event.getY();
        // Touches outside the disc are not consumed and pass to views beneath.
        if (Math.hypot(x, y) > Math.min(getWidth(), getHeight())) {
            return false;
        }
        // Only the lift selects a page; down and move events are consumed so the view keeps
        // getting the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(x, y);
            if (listener != null) {
                // Only the listener is told; current changes through setCurrent or scrollTo.
                listener.onIndexChanged(index);
            }
        }
        return true;
    }
}
