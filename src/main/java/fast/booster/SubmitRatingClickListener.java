/*
 * On a dialog button click, reports the rating and comment held by a RatingView to the owning
 * RateDialog's ResultListener.
 */
package fast.booster;

import android.content.DialogInterface;

final class SubmitRatingClickListener implements DialogInterface.OnClickListener {
    final RateDialog owner;
    final RatingView ratingView;

    SubmitRatingClickListener(RateDialog dialog, RatingView ratingView) {
        this.owner = dialog;
        this.ratingView = ratingView;
    }
    // 通知评论结果, 不论正负面
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The rating is cast to int; for a floating value the fraction is dropped, e.g. 3.5
        // becomes 3.
        int rate = (int)this.ratingView.getRateNumber();
        String comment = this.ratingView.getComment();
        ResultListener listener = RateDialog.getListener(this.owner);
        if (listener != null) {
            listener.onFailed(rate, comment);
        }

    }
}
