/*
 * Builds a layered dial of views inside a FrameLayout and hands each one out through a getter so
 * other code can drive it. All three constructors funnel into the three-argument one, which calls
 * init exactly once. init first inflates angle_layout_child into this layout, then creates six
 * views and adds five of them as square children on top of that inflated content. The order of the
 * addView calls fixes the stacking order.
 */
package fast.booster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class AngleLayout extends FrameLayout {
    private ArcIndicatorView angleIndicatorViewTheme;
    private AngleView angleView;
    private AngleViewTheme angleViewTheme;
    private CornerThemeView cornerThemeView;
    private IndicatorView indicatorView;
    private LoadingView loadingView;

    public AngleLayout(Context context) {
        this(context, null);
    }

    public AngleLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AngleLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated children to this layout straight away, so the views added below
        // sit above them in drawing order.
        LayoutInflater.from(context).inflate(SwipeResourceIds.LayoutIds.angle_layout_child, this, true);
        this.angleViewTheme = new AngleViewTheme(getContext());
        this.angleView = new AngleView(getContext());
        this.indicatorView = new IndicatorView(getContext());
        this.angleIndicatorViewTheme = new ArcIndicatorView(getContext());
        this.cornerThemeView = new CornerThemeView(getContext());
        // The LoadingView is only created here and returned by getLoadingView; it is not added as
        // a child in this method.
        this.loadingView = new LoadingView(getContext());
        // Each size runs through IconUtils.dpToPx from a dp figure. The two fan views share the
        // 335 square, the arc gets 200, the indicator 144 and the corner 53.
        FrameLayout.LayoutParams fanParams = new FrameLayout.LayoutParams(IconUtils.dpToPx(context, 335.0f), IconUtils.dpToPx(context, 335.0f));
        FrameLayout.LayoutParams arcParams = new FrameLayout.LayoutParams(IconUtils.dpToPx(context, 200.0f), IconUtils.dpToPx(context, 200.0f));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(IconUtils.dpToPx(context, 144.0f), IconUtils.dpToPx(context, 144.0f));
        FrameLayout.LayoutParams cornerParams = new FrameLayout.LayoutParams(IconUtils.dpToPx(context, 53.0f), IconUtils.dpToPx(context, 53.0f));
        // FrameLayout draws children in the order they are added, so the themed fan is lowest, the
        // arc and the live AngleView sit above it, and the corner view is drawn on top.
        addView(this.angleViewTheme, fanParams);
        addView(this.angleIndicatorViewTheme, arcParams);
        addView(this.angleView, fanParams);
        addView(this.indicatorView, indicatorParams);
        addView(this.cornerThemeView, cornerParams);
    }

    public ArcIndicatorView getAngleIndicatorViewTheme() {
        return this.angleIndicatorViewTheme;
    }

    public AngleView getAngleView() {
        return this.angleView;
    }

    public AngleViewTheme getAngleViewTheme() {
        return this.angleViewTheme;
    }

    public CornerThemeView getCornerThemeView() {
        return this.cornerThemeView;
    }

    public IndicatorView getIndicatorView() {
        return this.indicatorView;
    }

    public LoadingView getLoadingView() {
        return this.loadingView;
    }
}
