/*
 * Relays the two outcomes of FacebookAdapter.a to the native listener of eventListener.this$0.
 * Method a reports adContainer as the loaded ad, and b reports a failed load with code 3.
 */
package fast.booster;

import com.google.ads.mediation.facebook.FacebookAdapter;

public class NativeAdCallback implements FacebookAdapter.a {
    final FacebookAdapter.dV eventListener;
    final FacebookAdapter.Rsb adContainer;


    public NativeAdCallback(FacebookAdapter.dV eventListener, FacebookAdapter.Rsb adContainer) {
        this.adContainer = adContainer;
        this.eventListener = eventListener;
    }

    @Override
    public void a() {
        // mNativeListener is not null-checked here, so it must be set before either method runs.
        eventListener.this$0.mNativeListener.onAdLoaded(eventListener.this$0, adContainer);
    }

    @Override
    public void b() {
        eventListener.this$0.mNativeListener.onAdFailedToLoad(eventListener.this$0, 3);
    }
}
