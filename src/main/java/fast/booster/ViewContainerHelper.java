/*
 * Puts a single view into a container, replacing whatever the container held. The view is first
 * detached from any former parent, since a view may have only one parent.
 */
package fast.booster;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.women.fast.booster.R;

public class ViewContainerHelper {
    public static void replaceContent(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }
        // Every view except an MpNativeView gets the container background set first.
        if (!(view instanceof MpNativeView)) {
            container.setBackgroundResource(R.drawable.c9);
        }
        try {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // Without this detach, addView throws IllegalStateException for a view that already
            // has a parent.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
