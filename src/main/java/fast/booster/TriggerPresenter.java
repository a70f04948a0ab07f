/*
 * Starts loading the TRIGGER ad while the loading view spins. Message h9 with the TRIGGER key
 * shows the ad, sets the view to state 1 and finishes the activity. An h8 with that key, or the
 * 8-second hd timeout, instead sets the view to state 2 without finishing.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;

import com.women.fast.booster.R;

public class TriggerPresenter extends BasePresenter<RotatingLoadingView> {
    public TriggerPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        // Use Trigger Ad Placement
        app.getAdManager().loadAd(AdPlacement.TRIGGER);
        // The 8000 ms hd message ends the wait if no h9 or h8 for TRIGGER arrives first.
        getActivity().sendEmptyHandlerMessageDelayed(R.id.hd, 8000L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message msg) {
        // Both the message kind and the TRIGGER key must match; h9 or h8 messages for other
        // placements are ignored.
        if (msg.what == R.id.h9 && AdPlacement.TRIGGER.getKey().equals(msg.obj)) {
            AdPlacement.TRIGGER.getAd().show();
            view.onStateChange(1);
            getActivity().finish();
        } else if ((msg.what == R.id.h8 && AdPlacement.TRIGGER.getKey().equals(msg.obj)) ||
                msg.what == R.id.hd) {

            view.onStateChange(2);
        }
    }

    @Override
    public void onEvent(LoadOptions loadOptions, ServiceException eventContext, Object eventValue) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }
}
