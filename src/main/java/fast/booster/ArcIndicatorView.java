/*
 * Draws a ring-segment page indicator that rotates as the user swipes. updateAngles turns a page
 * position and scroll offset into a start angle, stores it in hPosition or vPosition depending on
 * the inherited positionState, and then requests a redraw. onDraw paints three arcs around a
 * circle centred on the left edge in state 1, or at x = themeSize in state 2. Angles are counted
 * in units of 11.25 degrees, 32 to a full turn, and states other than 1 and 2 draw nothing.
 */
package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class ArcIndicatorView extends PositionIndicatorView {
    private RectF innerBound = new RectF();
    private RectF middleBound = new RectF();
    private RectF outerBound = new RectF();
    /**
     * Angular step in degrees. 32 units make 360, so adding 32 units to an angle leaves the drawn
     * arc in the same place.
     */
    private float unit = 11.25f;
    /**
     * Starts at u = 11.25 degrees, the angle that position 1 reaches at offset 1.
     */
    private float hPosition = this.unit;
    /**
     * Starts at 5u + 90 = 146.25 degrees, the angle that position 0 starts from and that position
     * 1 ends on in state 2.
     */
    private float vPosition = (this.unit * 5.0f) + 90.0f;
    private int indicatorColor = getResources().getColor(SwipeResourceIds.color.indicator_color);
    private Paint backgroundPaint = new Paint();
    private Paint forePaint;
    private int themeSize = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleindicator_theme_size);
    /**
     * Reads the same dimension as themeSize, so the circle's centre sits themeSize pixels down.
     */
    private int centerY = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleindicator_theme_size);
    private float innerRadius = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleindicator_theme_innersize);
    private float outRadius = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleindicator_theme_outersize);
    /**
     * Midway through the ring. With an inner radius of 40 and an outer radius of 60 it is 50, and
     * the foreground arc drawn here with stroke width outer minus inner exactly fills the ring.
     */
    private float middleRadius = this.innerRadius + ((this.outRadius - this.innerRadius) / 2.0f);

    public ArcIndicatorView(Context context) {
        this(context, null);
    }

    public ArcIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(this.indicatorColor);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setStrokeWidth(20.0f);
        this.backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        this.forePaint = new Paint();
        this.forePaint.setAntiAlias(true);
        this.forePaint.setColor(this.indicatorColor);
        this.forePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Each branch interpolates linearly as offset goes from 0 to 1. In state 1, position 1 runs
     * from 3u to u (33.75 to 11.25), position 2 from 5u to 3u, and position 0 from 33u (371.25,
     * the same place as 11.25) down to 5u, sweeping the long way round. Other positions or states
     * leave both angles unchanged but still invalidate.
     */
    public void updateAngles(int position, float offset) {
        if (this.positionState == 1) {
            if (position == 0) {
                this.hPosition = (this.unit * 5.0f) + (this.unit * 28.0f * (1.0f - offset));
            } else if (position == 1) {
                this.hPosition = this.unit + (this.unit * 2.0f * (1.0f - offset));
            } else if (position == 2) {
                this.hPosition = (this.unit * 3.0f) + (this.unit * 2.0f * (1.0f - offset));
            }
        } else if (this.positionState == 2) {
            if (position == 0) {
                this.vPosition = (this.unit * 3.0f) + 90.0f + (this.unit * 2.0f * (1.0f - offset));
            } else if (position == 1) {
                // Position 1 in state 2 splits at half offset. Below it, the angle starts at 90 +
                // u (101.25) and drops 180 degrees per unit of offset. From half on, the second
                // formula ends at 5u + 90 (146.25) when offset reaches 1, which is where position
                // 0 starts.
                if (offset < 0.5d) {
                    this.vPosition = (90.0f - this.unit) + (this.unit * 2.0f * (1.0f - offset)) - (offset * 180.0f);
                } else {
                    this.vPosition = (this.unit * 5.0f) + 90.0f + (this.unit * 2.0f * (1.0f - offset)) + ((1.0f - offset) * 180.0f);
                }
            } else if (position == 2) {
                this.vPosition = this.unit + 90.0f + (this.unit * 2.0f * (1.0f - offset));
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.positionState == 1) {
            // State 1 centres all three circles at (0, centerY), so only their right halves lie
            // inside the view.
            this.innerBound.left = -this.innerRadius;
            this.innerBound.top = this.centerY - this.innerRadius;
            this.innerBound.right = this.innerRadius;
            this.innerBound.bottom = this.centerY + this.innerRadius;
            this.outerBound.left = -this.outRadius;
            this.outerBound.top = this.centerY - this.outRadius;
            this.outerBound.right = this.outRadius;
            this.outerBound.bottom = this.centerY + this.outRadius;
            this.middleBound.left = -this.middleRadius;
            this.middleBound.top = this.centerY - this.middleRadius;
            this.middleBound.right = this.middleRadius;
            this.middleBound.bottom = this.centerY + this.middleRadius;
            this.forePaint.setStrokeWidth(this.outRadius - this.innerRadius);
            // The background arcs stay inside the 2u foreground sweep. The inner one covers 6.4 to
            // 15.65 degrees past the start and the outer one 3.15 to 19.5, while the foreground
            // spans 0 to 22.5. Canvas angles run clockwise from 3 o'clock, so the added 270
            // measures hPosition from 12 o'clock.
            canvas.drawArc(this.innerBound, this.hPosition + 270.0f + 6.4f, (1.0f * this.unit) - 2.0f, false, this.backgroundPaint);
            canvas.drawArc(this.outerBound, this.hPosition + 270.0f + 3.15f, (2.0f * this.unit) - 6.15f, false, this.backgroundPaint);
            canvas.drawArc(this.middleBound, this.hPosition + 270.0f, 2.0f * this.unit, false, this.forePaint);
            return;
        }
        if (this.positionState == 2) {
            // State 2 centres the circles at (themeSize, centerY), and its added 90 measures
            // vPosition from 6 o'clock.
            this.innerBound.left = this.themeSize - this.innerRadius;
            this.innerBound.top = this.centerY - this.innerRadius;
            this.innerBound.right = this.themeSize + this.innerRadius;
            this.innerBound.bottom = this.centerY + this.innerRadius;
            this.outerBound.left = this.themeSize - this.outRadius;
            this.outerBound.top = this.centerY - this.outRadius;
            this.outerBound.right = this.themeSize + this.outRadius;
            this.outerBound.bottom = this.centerY + this.outRadius;
            this.middleBound.left = this.themeSize - this.middleRadius;
            this.middleBound.top = this.centerY - this.middleRadius;
            this.middleBound.right = this.themeSize + this.middleRadius;
            this.middleBound.bottom = this.centerY + this.middleRadius;
            this.forePaint.setStrokeWidth(this.outRadius - this.innerRadius);
            canvas.drawArc(this.innerBound, this.vPosition + 90.0f + 6.4f, (1.0f * this.unit) - 2.0f, false, this.backgroundPaint);
            canvas.drawArc(this.outerBound, this.vPosition + 90.0f + 3.15f, (2.0f * this.unit) - 6.15f, false, this.backgroundPaint);
            canvas.drawArc(this.middleBound, this.vPosition + 90.0f, 2.0f * this.unit, false, this.forePaint);
        }
    }

    @Override
    public void setPositionState(int positionState) {
        super.setPositionState(positionState);
    }
}
