package fast.booster;

import android.support.v4.app.FragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the rate dialog shows: its texts, the label of each star, the colours, the theme, and the
 * threshold above which a rating counts as good.
 */
public class DialogBuilder implements Serializable {

    /**
     * The label holders are final and created here, so the getters never return null and the
     * builder writes into them.
     */
    private final LabelHolder title = new LabelHolder();
    private final LabelHolder message = new LabelHolder();
    private final LabelHolder feedbackLabel = new LabelHolder();
    private final LabelHolder defaultLabel = new LabelHolder();
    private final LabelHolder cancelLabel = new LabelHolder();
    private final LabelHolder laterLabel = new LabelHolder();
    private final LabelHolder neverLabel = new LabelHolder();
    /**
     * These fields are package-private, so any class in fast.booster can read them directly.
     */
    ArrayList<String> ratingLabels = new ArrayList<>();
    int threshold;
    /**
     * Colours and the theme are resource ids, as the setters take them; each stays 0 until set.
     */
    int titleColor;
    int messageColor;
    int positiveColor;
    int negativeColor;
    int neutralColor;
    int ratingColor;
    int ratingBackgroundColor;
    int theme;
    /**
     * Both default to true, so the dialog can be dismissed unless the setters turn this off.
     */
    boolean cancelable = true;
    boolean canceledOnTouchOutside = true;

    public LabelHolder getTitle() {
        return title;
    }

    public LabelHolder getMessage() {
        return message;
    }

    /** The hint of the comment box. */
    public LabelHolder getFeedbackLabel() {
        return feedbackLabel;
    }

    /** The positive (submit) button. */
    public LabelHolder getDefaultLabel() {
        return defaultLabel;
    }

    /** The negative button. */
    public LabelHolder getCancelLabel() {
        return cancelLabel;
    }

    /** The neutral button. */
    public LabelHolder getLaterLabel() {
        return laterLabel;
    }

    /** No setter fills it; the dialog has no fourth button. */
    public LabelHolder getNeverLabel() {
        return neverLabel;
    }

    public static class Builder {

        /**
         * Every setter writes into this one object, which show hands to RateDialog.
         */
        private final DialogBuilder data = new DialogBuilder();

        private FragmentActivity activity;

        public Builder setTitle(String text) {
            data.title.setText(text);
            return this;
        }

        public Builder setMessage(String text) {
            data.message.setText(text);
            return this;
        }

        /**
         * Sets the hint of the feedback box, not the message.
         */
        public Builder setDescription(String text) {
            data.feedbackLabel.setText(text);
            return this;
        }

        public Builder setRatingLabels(List<String> labels) {
            // The list is copied, so later changes to the caller's list do not reach the dialog; a
            // null list throws.
            data.ratingLabels = new ArrayList<>(labels);
            return this;
        }

        public Builder setThreshold(int threshold) {
            data.threshold = threshold;
            return this;
        }

        public Builder setPositiveText(String text) {
            data.defaultLabel.setText(text);
            return this;
        }

        public Builder setNegativeText(String text) {
            data.cancelLabel.setText(text);
            return this;
        }

        public Builder setNeutralText(String text) {
            data.laterLabel.setText(text);
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            data.titleColor = colorRes;
            return this;
        }

        public Builder setMessageColor(int colorRes) {
            data.messageColor = colorRes;
            return this;
        }

        public Builder setPositiveColor(int colorRes) {
            data.positiveColor = colorRes;
            return this;
        }

        public Builder setNegativeColor(int colorRes) {
            data.negativeColor = colorRes;
            return this;
        }

        public Builder setNeutralColor(int colorRes) {
            data.neutralColor = colorRes;
            return this;
        }

        public Builder setRatingColor(int colorRes) {
            data.ratingColor = colorRes;
            return this;
        }

        public Builder setRatingBackgroundColor(int colorRes) {
            data.ratingBackgroundColor = colorRes;
            return this;
        }

        public Builder setTheme(int styleRes) {
            data.theme = styleRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            data.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            data.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Shows the dialog on the activity; its answer goes to the activity when it is a
         * ResultListener.
         */
        public void show() {
            // Needs setActivity first; without an activity this throws a NullPointerException.
            RateDialog.newInstance(data).show(activity.getSupportFragmentManager(), "rate_dialog");
        }
    }
}
