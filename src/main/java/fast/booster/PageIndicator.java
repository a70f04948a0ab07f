/*
 * Shows one IndicatorDotView per ViewPager page in a horizontal row and animates the selection.
 * The selected dot stretches from a circle into a full 18 dp pill and fades in to full opacity.
 * The previously selected dot shrinks back and fades to 0.4. setUpWithViewPager builds the dots
 * and registers a PageIndicatorPageListener. That listener calls updateSelection and keeps
 * currentPosition, the field both classes share.
 */
package fast.booster;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout {
    private int dotMargin;
    private int dotWidth;
    private int dotHeight;
    /**
     * Package-private so the listener can read it and update it after each updateSelection.
     */
    int currentPosition;

    public PageIndicator(Context context) {
        super(context);

        setOrientation(HORIZONTAL);

        // Converted from dp once: each dot is laid out 18 x 6 dp, with 3 dp gaps between dots.
        dotMargin = ContextUtils.dpToPx(context, 3);
        dotWidth = ContextUtils.dpToPx(context, 18);
        dotHeight = ContextUtils.dpToPx(context, 6);
    }

    private ValueAnimator createExpandAnimator(final IndicatorDotView indicatorDotView) {
        // Runs from a plain circle to the full extra length for the dot's location. Each frame
        // goes through setRectWidth, which invalidates the view.
        return ObjectAnimator.ofFloat(indicatorDotView, "rectWidth", 0f, getLocationWidth(indicatorDotView));
    }

    final void updateSelection(int previousPosition, int currentPosition) {
        setLarge(currentPosition);
        setSmall(previousPosition);
    }

    private int getLocationWidth(IndicatorDotView indicatorDotView) {
        int width = 0;
        switch (indicatorDotView.getLocation()) {
            case 0:
                // A centred dot grows on both sides, so each side gets half the spare length: with
                // 54 px and 18 px that is 18 per side, filling 18 + 36 = 54. Edge dots grow on one
                // side and get the whole 36.
                width = (dotWidth - dotHeight) / 2;
                break;
            case 1:
            case 2:
                width = (dotWidth - dotHeight);
                break;
            default:
                break;
        }
        return width;
    }

    private ValueAnimator createCollapseAnimator(final IndicatorDotView indicatorDotView) {
        return ObjectAnimator.ofFloat(indicatorDotView, "rectWidth", getLocationWidth(indicatorDotView), 0f);
    }

    private void setLarge(int largePosition) {
        // getChildAt returns null for an index out of range, and instanceof is false for null, so
        // a bad position does nothing.
        if (getChildAt(largePosition) instanceof IndicatorDotView) {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator expand = createExpandAnimator((IndicatorDotView) getChildAt(largePosition));
            ObjectAnimator alpha = ObjectAnimator.ofFloat(getChildAt(largePosition), "alpha", 0.4f, 1f);
            animatorSet.play(expand).with(alpha);
            // Stretch and fade run together with the 618 ms duration set on the whole set.
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public void setSmall(int smallPosition) {
        if (getChildAt(smallPosition) instanceof IndicatorDotView) {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator collapse = createCollapseAnimator((IndicatorDotView) getChildAt(smallPosition));
            // The fade targets the child at currentPosition. Through updateSelection that is still
            // the old position, because the listener updates the field only afterwards.
            ObjectAnimator unAlpha = ObjectAnimator.ofFloat(getChildAt(currentPosition), "alpha", 1, 0.4f);
            animatorSet.play(collapse).with(unAlpha);
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        // Old dots are removed first, so calling this again rebuilds the row. With no pager, no
        // adapter or fewer than two pages, the row stays empty and no listener is added.
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() < 2) {
            return;
        }

        currentPosition = 0;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            IndicatorDotView dot = new IndicatorDotView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            // Dot 0 starts opaque with no margin; each later dot starts at 0.4 alpha with a left
            // margin of dotMargin.
            float alpha = 1;
            if (i > 0) {
                params.setMargins(dotMargin, 0, 0, 0);
                alpha = 0.4f;
            } else {
                params.setMargins(0, 0, 0, 0);
            }

            dot.setAlpha(alpha);
            dot.setLayoutParams(params);
            addView(dot);
            // This line sits inside the loop, so dot 0's expand animation is started once for each
            // dot added.
            setLarge(0);
        }

        // A listener is added on each successful call, and earlier listeners stay registered on
        // the pager.
        viewPager.addOnPageChangeListener(new PageIndicatorPageListener(this));
    }
}
