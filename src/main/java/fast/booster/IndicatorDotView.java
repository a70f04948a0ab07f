/*
 * Draws one pill-shaped indicator dot: a rounded rectangle as tall as the view, with fully round
 * ends. Its length grows by rectWidth, and location anchors it in the centre, at the right edge or
 * at the left edge. PageIndicator animates rectWidth through the setter, which redraws the view on
 * every change.
 */
package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.women.fast.booster.R;

public class IndicatorDotView extends View {
    // 0：居中，1：靠右，2：靠左
    private int location = 0;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    /**
     * Extra length added beyond a circle of the view's height. At 0 every location draws a plain
     * circle of diameter getHeight().
     */
    private float rectWidth;

    public IndicatorDotView(Context context) {
        super(context);
        paint.setColor(context.getResources().getColor(R.color.b7));
    }

    public int getLocation() {
        return location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 54x18 view in case 0 with rectWidth 18: left = 27 - 9 - 18 = 0 and right = 9 + 27
        // + 18 = 54, so the pill fills the view. Centred pills grow on both sides, so their width
        // is height + 2 * rectWidth. Edge pills grow on one side only, so theirs is height +
        // rectWidth.
        switch (location) {
            case 0:
                rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rect.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 1:
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                rect.left = 0;
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            // Any other location keeps the previous rect, which is all zeros until a valid case
            // has run.
            default:
                break;
        }
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

    /**
     * Does not redraw; the new anchor applies at the next draw.
     */
    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * ObjectAnimator finds this setter through the property name "rectWidth", so the method name
     * and that string must stay in step.
     */
    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }
}
