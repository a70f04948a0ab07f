/*
 * Keeps the splash screen up until a splash ad is shown or a wait ends, then opens
 * MainFastActivity and finishes. onCreate schedules message hx for 10 seconds and, when ads are
 * enabled, starts loading the SPLASH ad; a failed or throwing load opens the main screen at once.
 * Handler messages h7, h8 and h9 tagged with the SPLASH key end the wait. h9 also passes true for
 * With_Interstitial.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;

import com.women.fast.booster.R;

public class SplashPresenter extends BasePresenter<SplashView> {
    public SplashPresenter(BaseActivity activity) {
        super(activity);
    }

    private void openMainScreen(boolean showAdNow) {
        // Removing the pending hx stops the timeout from firing once this screen has already moved
        // on.
        getActivity().removeHandlerMessages(R.id.hx);

        Intent intent = new Intent(getActivity(), MainFastActivity.class);
        intent.putExtra("With_Interstitial", showAdNow);

        getActivity().startActivityWithTransition(intent);
        getActivity().finish();
    }

    private void waitForSplashAd() {
        // The timeout is 10 000 ms; if it fires first, hx opens the main screen with
        // With_Interstitial set to false.
        getActivity().sendEmptyHandlerMessageDelayed(R.id.hx, 10000L);

        try {
            // A load that returns false or throws opens the main screen without waiting for the
            // timeout.
            if (!app.getAdController().getAdLoader().load(AdPlacement.SPLASH)) {
                openMainScreen(false);
            }
        } catch (Exception e) {
            openMainScreen(false);
        }
    }

    @Override
    public void onCreate() {
        // With ads disabled, only the timeout is scheduled: ha may still start the ad wait, and hx
        // opens the main screen either way.
        if (app.getAdController().isAdEnabled()) {
            waitForSplashAd();
        } else {
            getActivity().sendEmptyHandlerMessageDelayed(R.id.hx, 10000L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case R.id.ha:
                waitForSplashAd();
                break;
            case R.id.hx:
                openMainScreen(false);
                return;
            case R.id.h7:
            case R.id.h8:
                // Only messages whose obj equals the SPLASH key end the wait; others return with
                // nothing changed.
                if (AdPlacement.SPLASH.getKey().equals(msg.obj)) {
                    openMainScreen(false);
                    msg.what = R.id.i5;
                }
                return;
            case R.id.h9:
                // The animation is paused for every h9 message, even one whose obj is not the
                // SPLASH key.
                view.onStateChange(SplashView.STATE_SPLASH_PAUSE);

                if (AdPlacement.SPLASH.getKey().equals(msg.obj)) {
                    getActivity().removeHandlerMessages(R.id.hx);
                    openMainScreen(true);
                    app.getAdManager().getAd(AdPlacement.SPLASH).markHandled();
                    break;
                }
                return;
            default:
                return;
        }

        msg.arg1 = R.id.i5;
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
