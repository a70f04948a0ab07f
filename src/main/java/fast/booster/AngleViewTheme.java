package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Background of the fan: a quarter disc at the active bottom corner.
 */
public class AngleViewTheme extends PositionIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AngleViewTheme(Context context) {
        this(context, null);
    }

    public AngleViewTheme(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleViewTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xE0263238);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc is centred on a bottom corner, the right one in the second position, so the
        // view's bounds cut it to a quarter; for a 300x100 view the radius is 100.
        float cx = isSecondPosition() ? getWidth() : 0;
        canvas.drawCircle(cx, getHeight(), Math.min(getWidth(), getHeight()), paint);
    }
}
