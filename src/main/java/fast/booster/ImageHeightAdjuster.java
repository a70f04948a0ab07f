/*
 * Just before a draw, sets the holder's image height to the text view's current height, then
 * unregisters itself.
 */
package fast.booster;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ImageHeightAdjuster implements ViewTreeObserver.OnPreDrawListener {
    final AdViewHolder holder;

    ImageHeightAdjuster(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // If either view is null, the listener stays registered and tries again on the next
        // pre-draw. Returning true never cancels the draw.
        if (holder.imageView != null && holder.textView != null) {
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            int textHeight = holder.textView.getHeight();
            layoutParams.height = textHeight;
            holder.imageView.setLayoutParams(layoutParams);
            holder.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        return true;
    }
}
