package fast.booster;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * The rate dialog. Its positive button reports a rating above the threshold as finished and any
 * other rating, with the comment, as failed; its negative and neutral buttons report cancelled.
 * The answer goes to the host activity when it is a ResultListener.
 */
public class RateDialog extends BaseDialogFragment<BaseBoostApplication> {

    /**
     * Null until onCreate reads it from the arguments.
     */
    private DialogBuilder config;

    private RatingView ratingView;

    public static RateDialog newInstance(DialogBuilder config) {
        RateDialog dialog = new RateDialog();
        Bundle args = new Bundle();
        // Stored in the arguments rather than a field so the config survives when the system
        // recreates the fragment.
        args.putSerializable("config", config);
        dialog.setArguments(args);
        return dialog;
    }

    static DialogBuilder getConfig(RateDialog dialog) {
        return dialog.config;
    }

    static ResultListener getListener(RateDialog dialog) {
        // Null when the host activity does not implement ResultListener, and when the fragment is
        // detached (getActivity is then null). Callers must handle null.
        return dialog.getActivity() instanceof ResultListener ? (ResultListener) dialog.getActivity() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (DialogBuilder) getArguments().getSerializable("config");
        // onCreate runs before onCreateDialog and onStart, so config is set for both of them.
        setCancelable(config.cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ratingView = new RatingView(getActivity());
        ratingView.setup(config, new RateTitleResolver(this).resolve(), new RateMessageResolver(this).resolve(),
                new RateFeedbackResolver(this).resolve());
        final DialogInterface.OnClickListener good = new PositiveClickListener(this);
        final DialogInterface.OnClickListener other = new SubmitRatingClickListener(this, ratingView);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), config.theme)
                .setView(ratingView)
                .setPositiveButton(new RateDefaultResolver(this).resolve(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Strictly greater. With threshold 3, 4 or 5 stars count as finished. 3 or
                        // fewer, including no stars at all, go to the failed path with the
                        // comment.
                        if (ratingView.getRateNumber() > config.threshold) {
                            good.onClick(d, which);
                        } else {
                            other.onClick(d, which);
                        }
                    }
                })
                .setNegativeButton(new RateCancelResolver(this).resolve(), new NegativeClickListener(this))
                .setNeutralButton(new RateLaterResolver(this).resolve(), new NegativeClickListener(this))
                .create();
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Colors are set here, after super.onStart has shown the dialog, because the buttons exist
        // only from then on.
        AlertDialog dialog = (AlertDialog) getDialog();
        setButtonColor(dialog, DialogInterface.BUTTON_POSITIVE, config.positiveColor);
        setButtonColor(dialog, DialogInterface.BUTTON_NEGATIVE, config.negativeColor);
        setButtonColor(dialog, DialogInterface.BUTTON_NEUTRAL, config.neutralColor);
    }

    private void setButtonColor(AlertDialog dialog, int which, int colorRes) {
        // 0 means no color was given, so the theme color is kept. A button that was not added is
        // skipped.
        if (colorRes != 0 && dialog.getButton(which) != null) {
            dialog.getButton(which).setTextColor(ContextCompat.getColor(getActivity(), colorRes));
        }
    }

    public RatingView getRatingView() {
        return ratingView;
    }
}
