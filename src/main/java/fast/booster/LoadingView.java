package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Small busy mark in the middle of the fan: three bars, drawn while loading.
 */
public class LoadingView extends PositionIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF[] rects = new RectF[3];
    private boolean running = true;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFB0BEC5);
        // Runs before layout, while width and height are 0, so the bars have no size until
        // initRects runs again.
        initRects();
    }

    /** Lays the three bars out again for the current size and shows them. */
    public void initRects() {
        // The width is split into seven parts and the bars take parts 1, 3 and 5, spanning the
        // middle third of the height. At 70 px wide the bars cover 10-20, 30-40 and 50-60.
        float w = getWidth() / 7f;
        for (int i = 0; i < rects.length; i++) {
            rects[i] = new RectF(w * (1 + 2 * i), getHeight() / 3f, w * (2 + 2 * i), getHeight() * 2 / 3f);
        }
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After stop the bars are kept but nothing is drawn.
        if (running) {
            for (RectF r : rects) {
                canvas.drawRect(r, paint);
            }
        }
    }
}
