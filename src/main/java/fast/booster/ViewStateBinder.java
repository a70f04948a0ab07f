/*
 * Fills texts and click handling on a BaseView's views, based on the application's ad options flag
 * and on a numeric state. setOptionEnabled writes the enabled and disabled flags together.
 * bindPromoViews reads the enabled flag to either hide one view or fill three text views.
 * bindStateViews fills the three state text views for states 1 to 3, or the error views for state
 * 4, with the BaseView as the click listener.
 */
package fast.booster;

import android.view.View;
import android.widget.TextView;

import com.women.fast.booster.R;

public class ViewStateBinder {
    public static void enableDefaultOption(FastApplication application) {
        setOptionEnabled(application, true);
    }

    public static void setOptionEnabled(FastApplication application, boolean enabled) {
        application.getAdModule().getAdOptions().setEnabled(enabled);
        // Both flags are written in one call, so after it disabled is the negation of enabled.
        application.getAdModule().getAdOptions().setDisabled(!enabled);
    }

    public static void bindPromoViews(BaseView baseView) {
        // When enabled, only illustrationView is hidden. Otherwise title, illustration and
        // openTextView get their texts, and openTextView becomes clickable.
        if (FastApplication.getInstance().getAdModule().getAdOptions().isEnabled()) {
            View illustrationView = baseView.findViewById(R.id.el);
            illustrationView.setVisibility(View.GONE);
        } else {
            TextView title = (TextView) baseView.findViewById(R.id.nz);
            // An empty argument array is passed, so no values are formatted into these strings.
            title.setText(baseView.getText(R.string.bz, new Object[0]));
            TextView illustration = (TextView) baseView.findViewById(R.id.ny);
            illustration.setText(baseView.getText(R.string.bx, new Object[0]));
            TextView openTextView = (TextView) baseView.findViewById(R.id.nx);
            openTextView.setText(baseView.getText(R.string.bw, new Object[0]));
            openTextView.setOnClickListener(baseView);
        }
    }

    public static void bindStateViews(BaseView baseView, int state) {
        // States 1 to 3 put different strings into the same three views o4, o3 and o2 and make o2
        // clickable. Any state outside 1 to 4 changes nothing.
        switch (state) {
            case 1:
                ((TextView) baseView.findViewById(R.id.o4)).setText(baseView.getText(R.string.ce, new Object[0]));
                ((TextView) baseView.findViewById(R.id.o3)).setText(baseView.getText(R.string.cd, new Object[0]));
                ((TextView) baseView.findViewById(R.id.o2)).setText(baseView.getText(R.string.cc, new Object[0]));
                baseView.findViewById(R.id.o2).setOnClickListener(baseView);
                break;
            case 2:
                ((TextView) baseView.findViewById(R.id.o4)).setText(baseView.getText(R.string.ck, new Object[0]));
                ((TextView) baseView.findViewById(R.id.o3)).setText(baseView.getText(R.string.cj, new Object[0]));
                ((TextView) baseView.findViewById(R.id.o2)).setText(baseView.getText(R.string.ci, new Object[0]));
                baseView.findViewById(R.id.o2).setOnClickListener(baseView);
                break;
            case 3:
                ((TextView) baseView.findViewById(R.id.o4)).setText(baseView.getText(R.string.ch, new Object[0]));
                ((TextView) baseView.findViewById(R.id.o3)).setText(baseView.getText(R.string.cg, new Object[0]));
                ((TextView) baseView.findViewById(R.id.o2)).setText(baseView.getText(R.string.cf, new Object[0]));
                baseView.findViewById(R.id.o2).setOnClickListener(baseView);
                break;
            case 4:
                // State 4 uses a separate pair of views: the text goes to kl and the click handler
                // to kk.
                TextView errorMsgView = (TextView) baseView.findViewById(R.id.kl);
                errorMsgView.setText(baseView.getText(R.string.ea, new Object[0]));
                baseView.findViewById(R.id.kk).setOnClickListener(baseView);
                break;
            default:
                break;

        }
    }
}
