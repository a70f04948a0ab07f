/*
 * Draws a circular progress ring with centred title and desc text. Each frame has a shadowed
 * filled disc, a bitmap for the big type only, a full track circle and a sweep-gradient arc
 * covering animatedProgress × 360 degrees. setType sets all size-dependent values; init calls it
 * once for TYPE_BIG before any drawing. setProgress either jumps straight to a value or starts a
 * ValueAnimator from startProgress to targetProgress. ProgressUpdateListener writes each frame
 * into animatedProgress, and ProgressEndListener copies targetProgress into startProgress so the
 * next animation starts where the last one stopped. onMeasure makes the view square from its
 * width.
 */
package fast.booster;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.support.annotation.FloatRange;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.women.fast.booster.R;

public class CircleProgressView extends View {
    public static final int TYPE_BIG = 1;
    public static final int TYPE_SMALL = 2;
    /**
     * Writing this field directly only changes whether onDraw draws the bitmap; setType also
     * resets the text sizes, stroke, gaps and shadow for that type.
     */
    public int type;    //1表示大的，2表示小的
    private float innerGap;    //内圈渐变弧和外圈之间的距离
    private float outerInset;    //外圈阴影的宽度
    private float strokeWidth;    //圆环的宽度
    private float descOffset;    //desc字符串在y轴的偏移量
    private RectF arcRect;    //渐变弧的RectF
    private String title, desc;
    private int[] gradientColors;
    private float[] gradientPositions;
    private Shader sweepShader;
    private Paint circlePaint, trackPaint, arcPaint, bitmapPaint;
    private Paint titlePaint, descPaint;
    private Rect bitmapSrcRect;
    private RectF bitmapDstRect;
    private Bitmap bitmap;
    /**
     * Value the next animation starts from; it is updated by ProgressEndListener or by a
     * non-animated setProgress.
     */
    float startProgress;
    float targetProgress;
    /**
     * Fraction of the ring actually drawn; it changes on every animation frame.
     */
    float animatedProgress;

    public CircleProgressView(Context context) {
        super(context);
        init(context);
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Returns the angle, seen from the centre, that covers half a stroke width along the ring. For
     * example, a 20 px stroke on a 100 px radius gives asin(0.1) ≈ 5.74 degrees.
     */
    private double calcGapAngle(float radius) {
        return Math.toDegrees(Math.asin(strokeWidth / 2 / radius));
    }

    /**
     * Each call builds a new 800 ms ease-in-out animator between the current start and target
     * values.
     */
    private void startProgressAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startProgress, targetProgress);
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ProgressUpdateListener(this));
        valueAnimator.addListener(new ProgressEndListener(this));
        valueAnimator.start();
    }

    private void init(Context context) {
        //使用软件层绘制，阴影才能生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        type = TYPE_BIG;
        title = "";
        desc = "";

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(context.getResources().getColor(R.color.e5));
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(context.getResources().getColor(R.color.e4));
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        titlePaint.setTypeface(typeface);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setColor(context.getResources().getColor(R.color.ac));

        descPaint = new Paint();
        descPaint.setAntiAlias(true);
        descPaint.setStyle(Paint.Style.FILL);
        descPaint.setTextAlign(Paint.Align.CENTER);
        descPaint.setTypeface(Typeface.DEFAULT_BOLD);
        descPaint.setColor(context.getResources().getColor(R.color.ac));

        arcRect = new RectF();
        gradientColors = new int[]{context.getResources().getColor(R.color.e8), context.getResources().getColor(R.color.e7), context.getResources().getColor(R.color.e6)};
        // The first colour fills the sweep up to 45 % of the turn, then blends through the second
        // colour at 70 % into the third colour at the full turn.
        gradientPositions = new float[]{0.45f, 0.7f, 1};
        // Applies the TYPE_BIG sizes now, so the bitmap, its rects and the stroke values exist
        // before the first onDraw.
        setType(type);
    }

    /**
     * 设置圆环进度
     *
     * @param targetProgress 进度
     * @param animate 是否以动画方式设置该进度(否的话直接设置)
     */
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float targetProgress, boolean animate) {
        // Without animation, startProgress is also moved, so a later animated call starts from
        // this value and not from an older one.
        this.targetProgress = targetProgress;
        if (animate) {
            startProgressAnimation();
        } else {
            startProgress = targetProgress;
            animatedProgress = targetProgress;
            postInvalidate();
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // The radius leaves outerInset on each side for the shadow blur. For a 300 px wide view
        // with a 30 px inset: 150 - 30 = 120.
        float maxR = Math.min(getWidth() / 2, getHeight() / 2) - outerInset;
        canvas.drawCircle(x, y, maxR, circlePaint);
        // Only TYPE_BIG draws the bitmap. bitmap and its rects are created in setType(TYPE_BIG),
        // which init calls for the default type.
        if (type == TYPE_BIG)
            canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);
        trackPaint.setStrokeWidth(strokeWidth);
        // The centre of the stroke sits half a stroke plus innerGap inside the disc edge. For
        // example, 120 - 54/2 - 18 = 75.
        float arcR = maxR - strokeWidth / 2 - innerGap;
        canvas.drawCircle(x, y, arcR, trackPaint);
        arcPaint.setStrokeWidth(strokeWidth);
        // The shader is built only on the first draw and keeps the centre from that frame.
        if (sweepShader == null) {
            sweepShader = new SweepGradient(x, y, gradientColors, gradientPositions);
            arcPaint.setShader(sweepShader);
        }
        arcRect.set(x - arcR, y - arcR, x + arcR, y + arcR);
        double degreeAngle = calcGapAngle(arcR);
        canvas.save();
        // The rotation plus a start at +gap puts the arc start exactly at 12 o'clock. The sweep
        // gradient turns with the canvas and so begins gap degrees earlier, which keeps the round
        // start cap inside the gradient's first colour.
        canvas.rotate((float) -(degreeAngle + 90), x, y);
        // The sweep runs clockwise in proportion to progress, so 0.5 draws 180 degrees.
        canvas.drawArc(arcRect, (float) degreeAngle, animatedProgress * 360, false, arcPaint);
        canvas.restore();
        // The title baseline is the vertical centre, and the desc baseline is descOffset (twice
        // the stroke width) below it.
        canvas.drawText(title, x, y, titlePaint);
        canvas.drawText(desc, x, y + descOffset, descPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the width is positive the height is forced to equal it; a width of zero keeps the
        // size super.onMeasure chose.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            setMeasuredDimension(width, width);
        }
    }

    /**
     * 设置圆环的进度(0.0 - 1.0)
     *
     * @param value 规定范围为0-1.0
     */
    public void setCurrentProgress(@FloatRange(from = 0.0, to = 1.0) float value) {
        setProgress(value, true);
    }

    /**
     * 设置进度, 有起始位置
     *
     * @param value 进度,值为0-1f
     */
    public void setCurrentProgressFromOrigin(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Resets the start to 0 so the arc grows from empty, whatever was shown before.
        this.startProgress = 0;
        setCurrentProgress(value);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置该view的类型:TYPE_BIG or TYPE_SMALL
     */
    public void setType(int type) {
        // Values other than the two constants are only stored and leave the sizes unchanged.
        this.type = type;
        switch (type) {
            case TYPE_BIG:
                titlePaint.setTextSize((spToPx(42)));
                descPaint.setTextSize(spToPx(24));
                strokeWidth = dpToPx(18);
                innerGap = dpToPx(6);
                descOffset = strokeWidth * 2;
                outerInset = dpToPx(10);
                // The shadow blur radius equals outerInset, so the blur fits inside the margin
                // onDraw leaves around the disc.
                circlePaint.setShadowLayer(outerInset, 1, 1, getContext().getResources().getColor(R.color.e9));

                bitmapPaint = new Paint();
                // The bitmap is decoded again on each setType(TYPE_BIG) call.
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hb);
                int bitmapSize = dpToPx(155);
                // Centres the 155 dp bitmap inside a square whose side is R.dimen.et. For example,
                // 400 px and 310 px give padding 45, so the bitmap is drawn from 45 to 355.
                float padding = (getContext().getResources().getDimension(R.dimen.et) - bitmapSize) / 2;
                bitmapSrcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                bitmapDstRect = new RectF(padding, padding, bitmapSize + padding, bitmapSize + padding);
                break;
            case TYPE_SMALL:
                titlePaint.setTextSize(spToPx(32));
                descPaint.setTextSize(spToPx(16));
                strokeWidth = dpToPx(14);
                innerGap = dpToPx(4);
                descOffset = strokeWidth * 2;
                outerInset = dpToPx(5);
                circlePaint.setShadowLayer(outerInset, 1, 1, getContext().getResources().getColor(R.color.e9));
                break;
        }
    }
}
