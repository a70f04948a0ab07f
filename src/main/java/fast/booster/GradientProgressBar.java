package fast.booster;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of hint text with a light band that sweeps across it. Each sweep lasts 1.6 s; after
 * it ends DelayedRestartListener posts message 1, which starts the next sweep 1.6 s later.
 */
public class GradientProgressBar extends View {

    LinearGradient gradient;
    Handler handler;
    boolean isRunning;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ValueAnimator animator;
    private String hintText = "";

    public GradientProgressBar(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Tied to the main looper, so a delayed restart starts the animator on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A restart that arrives after stopAnimation does nothing because isRunning is
                // false.
                if (msg.what == 1 && isRunning) {
                    animator.start();
                }
            }
        };
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One sweep from progress 0 to 1 takes 1.6 s.
        animator.setDuration(1600);
        animator.addUpdateListener(new GradientProgressListener(this));
        animator.addListener(new DelayedRestartListener(this));
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    public void startAnimation() {
        isRunning = true;
        animator.start();
    }

    public void stopAnimation() {
        isRunning = false;
        // Dropping a queued restart keeps the sweep from starting again after stop.
        handler.removeMessages(1);
        animator.cancel();
    }

    public void resetAnimation() {
        stopAnimation();
        setGradientPositionByProgress(0f);
        invalidate();
    }

    /**
     * Moves the band from just left of the text (0) to just right of it (1).
     */
    void setGradientPositionByProgress(float progress) {
        // Before the first size change there is no gradient yet, so the call does nothing.
        if (gradient == null) {
            return;
        }
        // The band is a third of the view width, the same length as the gradient.
        float band = getWidth() / 3f;
        // Width 300: band 100, shift runs from -100 at progress 0 to 300 at progress 1, so the
        // band starts and ends fully outside the text.
        matrix.setTranslate(-band + progress * (getWidth() + band), 0);
        gradient.setLocalMatrix(matrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The height fits one line of text plus padding; the width takes what the parent offers.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so the band stays a third of the width; CLAMP paints the
        // half-transparent edge colour outside the band.
        gradient = new LinearGradient(0, 0, w / 3f, 0,
                new int[]{0x80FFFFFF, 0xFFFFFFFF, 0x80FFFFFF}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        setGradientPositionByProgress(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(hintText, getWidth() / 2f, baseline, paint);
    }
}
