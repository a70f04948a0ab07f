/*
 * Serializable label held either as literal text or as a string resource id, resolved against
 * Resources on demand; each setter clears the other source.
 */
package fast.booster;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import java.io.Serializable;

public final class LabelHolder implements Serializable {
    @StringRes
    private int textResId;
    private String text;

    public final String getText(Resources resources) {
        String label;
        ParameterChecks.checkNotNull(resources, "resources");
        // Non-empty text wins, otherwise the resource id is used; with neither set the result is
        // null, as after setText("") since that also zeroes the id.
        if (TextUtils.isEmpty(this.text)) {
            if (this.textResId == 0) {
                label = null;
            } else {
                label = resources.getString(this.textResId);
            }
        } else {
            label = this.text;
        }

        return label;
    }

    public final void setTextResId(int textResId) {
        this.textResId = textResId;
        if (textResId != 0) {
            this.setText(null);
        }

    }

    public final void setText(String text) {
        this.text = text;
        if (text != null) {
            this.setTextResId(0);
        }

    }
}
