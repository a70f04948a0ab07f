package fast.booster;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

/**
 * The rate dialog's content: title, message, five stars with the chosen star's label, and a
 * comment box.
 */
public class RatingView extends LinearLayout implements RatingBar.OnRatingBarChangeListener {

    private final TextView titleView;
    private final TextView messageView;
    private final RatingBar ratingBar;
    private final TextView labelView;
    private final EditText commentView;
    private List<String> labels;

    public RatingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16dp on the left, top and right; no padding at the bottom.
        int pad = ContextUtils.dpToPx(context, 16);
        setPadding(pad, pad, pad, 0);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        addView(titleView);
        messageView = new TextView(context);
        addView(messageView);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Five stars with step 1 keep the rating a whole number from 0 to 5, so the int cast in
        // onRatingChanged loses nothing.
        ratingBar.setStepSize(1);
        // The listener is active before setup, so labels may still be null when it fires.
        // onRatingChanged allows for that.
        ratingBar.setOnRatingBarChangeListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(ratingBar, params);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(labelView);
        commentView = new EditText(context);
        addView(commentView);
    }

    void setup(DialogBuilder data, String title, String message, String hint) {
        Context context = getContext();
        titleView.setText(title);
        messageView.setText(message);
        commentView.setHint(hint);
        // Kept by reference. Entry i is the label for i+1 stars.
        labels = data.ratingLabels;
        // Each color is applied only when it is not 0; 0 keeps the default.
        if (data.titleColor != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, data.titleColor));
        }
        if (data.messageColor != 0) {
            messageView.setTextColor(ContextCompat.getColor(context, data.messageColor));
        }
        if (data.ratingColor != 0) {
            // setProgressTintList and setProgressBackgroundTintList exist only from API 21 on.
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, data.ratingColor)));
            labelView.setTextColor(ContextCompat.getColor(context, data.ratingColor));
        }
        if (data.ratingBackgroundColor != 0) {
            ratingBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, data.ratingBackgroundColor)));
        }
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // For example, 3 stars gives index 2, which is labels.get(2). 0 stars gives -1 and an
        // empty label, as does a list shorter than the rating.
        int index = (int) rating - 1;
        labelView.setText(labels != null && index >= 0 && index < labels.size() ? labels.get(index) : "");
    }

    /**
     * A programmatic rating also fires onRatingChanged (fromUser false), so the label follows.
     */
    public void setRateNumber(float rating) {
        ratingBar.setRating(rating);
    }

    public float getRateNumber() {
        return ratingBar.getRating();
    }

    public String getComment() {
        return commentView.getText().toString();
    }

    /**
     * The label as shown. It is empty when no star is chosen or no label exists for it.
     */
    public String getRatingLabel() {
        return labelView.getText().toString();
    }
}
