package fast.booster;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Sets the image height to the text view's laid-out height on the first pre-draw where both views
 * exist. It then unregisters itself.
 */
class ImageHeightAdjuster implements ViewTreeObserver.OnPreDrawListener {
    final AdViewHolder adapter;

    ImageHeightAdjuster(AdViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onPreDraw() {
        if (adapter.imageView != null && adapter.textView != null) {
            ViewGroup.LayoutParams layoutParams = adapter.imageView.getLayoutParams();
            int textHeight = adapter.textView.getHeight();
            layoutParams.height = textHeight;
            adapter.imageView.setLayoutParams(layoutParams);
            adapter.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Returning true lets the current frame draw even on a pass that skipped the adjustment.
        return true;
    }
}
