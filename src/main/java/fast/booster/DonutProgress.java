/*
 * Draws a circle filled from the bottom up to a level proportional to progress/max, with an
 * outline ring and centred text. Below the level it uses the finished colour and above it the
 * unfinished colour. Setters store a field, and most then call invalidate, which is overridden to
 * rebuild the paints from the current fields before redrawing. onMeasure sets both the view size
 * and the arc bounds that onDraw uses. Saved state round-trips text, colours, max, progress and
 * affixes through a Bundle.
 */
package fast.booster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

public class DonutProgress extends View {
	private Paint textPaint;
	/**
	 * Created at field initialisation, so they already exist when initDefaults reaches initPaints
	 * through setMax and invalidate.
	 */
	private Paint arcPaint = new Paint();
	private Paint ringPaint = new Paint();
	private RectF arcBounds = new RectF();

	private int progress = 0;
	/** 最大进度 */
	private int max;
	/** 文字颜色 */
	private int textColor;
	/** 文字大小 */
	private float textSize;
	/** 完成的弧线颜色 */
	private int finishedColor;
	/** 环的颜色 */
	private int ringColor;
	/** 未完成的弧线颜色 */
	private int unfinishedColor;
	/** 文本前缀 */
	private String prefixText = "";
	/** 文本后缀 */
	private String suffixText = "%";
	/** 环的宽度 */
	private float ringWidth;

	// 默认值
	private final int defaultFinishedColor = Color.rgb(66, 145, 241);
	private final int defaultUnfinishedColor = Color.rgb(204, 204, 204);
	private final int defaultTextColor = Color.WHITE;
	private final float defaultTextSize;
	private final int defaultMax = 100;
	private final int minSize;

	public DonutProgress(Context context) {
		super(context);
		// defaultTextSize must be assigned before initDefaults reads it.
		defaultTextSize = ContextUtils.spToPx(context, 18.0F);
		minSize = ContextUtils.dpToPx(context, 100.0F);
		initDefaults();
		initPaints();
	}

	protected void initDefaults() {
		finishedColor = defaultFinishedColor;
		unfinishedColor = defaultUnfinishedColor;
		textColor = defaultTextColor;
		textSize = defaultTextSize;
		ringColor = Color.WHITE;
		ringWidth = 0;
		setMax(defaultMax);
		setProgress(0);
	}

	protected void initPaints() {
		textPaint = new TextPaint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);

		arcPaint.setAntiAlias(true);
		ringPaint.setAntiAlias(true);
		ringPaint.setStrokeWidth(ringWidth);
		ringPaint.setColor(ringColor);
		ringPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * 获取要绘制的文字
	 * @return
	 */
	public String getDrawText() {
		// For example, an empty prefix, progress 42 and suffix "%" give "42%".
		return getPrefixText() + getProgress() + getSuffixText();
	}

	public int getFinishedColor() {
		return finishedColor;
	}

	public int getMax() {
		return max;
	}

	public String getPrefixText() {
		return prefixText;
	}

	public int getProgress() {
		return progress;
	}

	public float getProgressPercentage() {
		return ((float)getProgress() / getMax());
	}
	
	public String getSuffixText() {
		return suffixText;
	}

	@Override
	protected int getSuggestedMinimumHeight() {
		return minSize;
	}

	@Override
	protected int getSuggestedMinimumWidth() {
		return minSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public int getUnfinishedColor() {
		return unfinishedColor;
	}
	
	@Override
	public void invalidate() {
		// Rebuilding the paints here is what makes text and ring changes visible on the next draw.
		initPaints();
		super.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// flatDegree is the half-angle of a bottom circle segment of height fillHeight, since that
		// segment's chord lies r - fillHeight from the centre. For a 200 px square with max 100,
		// progress 25 gives fillHeight 50, acos(0.5) = 60 degrees and superDegree 120. Progress 50
		// gives 90 and 180.
		float fillHeight = (float) getProgress() / getMax() * getHeight();
		float r = (float) getWidth() / 2;
		float flatDegree = (float) (Math.acos((r - fillHeight) / r) * 180.0 / Math.PI);
		float superDegree = flatDegree * 2;

		// 绘制未完成的颜色
		arcPaint.setColor(getUnfinishedColor());
		// With the default fill style and no centre, drawArc fills the segment cut off by the
		// arc's chord. This one is centred on the top and covers the unfilled part, a full circle
		// at progress 0.
		canvas.drawArc(arcBounds, flatDegree + 90, 360 - superDegree, false, arcPaint);
		// 绘制已完成的颜色
		canvas.save();
		// A half turn makes the same top-centred angles land centred on the bottom for the filled
		// segment.
		canvas.rotate(180, getWidth() / 2, getHeight() / 2);
		arcPaint.setColor(getFinishedColor());
		canvas.drawArc(arcBounds, 270 - flatDegree, superDegree, false, arcPaint);
		// 绘制环
		canvas.drawCircle(r, r, r - ringWidth / 2, ringPaint);
		canvas.restore();

		// 绘制文字
		String text = getDrawText();
		if (!TextUtils.isEmpty(text)) {
			// ascent is negative, so subtracting descent + ascent puts the text's vertical middle
			// at half the width, the centre of a square view.
			float middle = textPaint.descent() + textPaint.ascent();
			canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2.0f, (getWidth() - middle) / 2.0f, textPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float ringInset = ringWidth;
		// getDefaultSize returns minSize only for an unspecified spec and otherwise the spec's
		// size. The arc rectangle is inset by the ring width on every side.
		arcBounds.set(ringInset, ringInset, getDefaultSize(minSize, widthMeasureSpec) - ringInset, getDefaultSize(minSize, heightMeasureSpec) - ringInset);
		setMeasuredDimension(getDefaultSize(minSize, widthMeasureSpec), getDefaultSize(minSize, heightMeasureSpec));
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			textColor = bundle.getInt("text_color");
			textSize = bundle.getFloat("text_size");
			finishedColor = bundle.getInt("finished_stroke_color");
			unfinishedColor = bundle.getInt("unfinished_stroke_color");
			initPaints();
			// Max is restored before progress so that setProgress wraps against the restored max.
			// Ring colour and width are not saved.
			setMax(bundle.getInt("max"));
			setProgress(bundle.getInt("progress"));
			prefixText = bundle.getString("prefix");
			suffixText = bundle.getString("suffix");
			super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
			return;
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("saved_instance", super.onSaveInstanceState());
		bundle.putInt("text_color", getTextColor());
		bundle.putFloat("text_size", getTextSize());
		bundle.putInt("finished_stroke_color", getFinishedColor());
		bundle.putInt("unfinished_stroke_color", getUnfinishedColor());
		bundle.putInt("max", getMax());
		bundle.putInt("progress", getProgress());
		bundle.putString("suffix", getSuffixText());
		bundle.putString("prefix", getPrefixText());
		return bundle;
	}

	public void setFinishedColor(int finishedColor) {
		this.finishedColor = finishedColor;
		invalidate();
	}

	public void setMax(int max) {
		// Non-positive values are ignored, keeping max above zero for the divisions in onDraw and
		// getProgressPercentage and for the modulo in setProgress.
		if (max > 0) {
			this.max = max;
			invalidate();
		}
	}

	public void setPrefixText(String prefixText) {
		this.prefixText = prefixText;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// With max 100, 150 wraps to 50 and 200 to 0, while exactly 100 stays 100.
		if (this.progress > getMax()) {
			this.progress %= getMax();
		}
		invalidate();
	}

	public void setRingColor(int ringColor) {
		// No invalidate here, so ring colour and width apply at the next invalidate, and the width
		// moves the arc bounds only at the next measure.
		this.ringColor = ringColor;
	}

	public void setRingSize(int size) {
		this.ringWidth = size;
	}
	
	public void setSuffixText(String suffixText) {
		this.suffixText = suffixText;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
		invalidate();
	}

	public void setUnfinishedColor(int unfinishedColor) {
		this.unfinishedColor = unfinishedColor;
		invalidate();
	}
}
