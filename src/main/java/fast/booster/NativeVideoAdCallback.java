package fast.booster;

import com.google.ads.mediation.facebook.FacebookAdapter;

public class NativeVideoAdCallback implements FacebookAdapter.a {
    final FacebookAdapter.dV eventListener;
    final FacebookAdapter.z listener;

    public NativeVideoAdCallback(FacebookAdapter.dV eventListener, FacebookAdapter.z listener) {
        this.eventListener = eventListener;
        this.listener = listener;
    }

    @Override
    public void a() {
        // No null check, so mNativeListener must be set before this fires. listener is passed as
        // the loaded ad.
        this.eventListener.this$0.mNativeListener.onAdLoaded(this.eventListener.this$0, this.listener);
    }

    @Override
    public void b() {
        // Failure is reported with code 3.
        this.eventListener.this$0.mNativeListener.onAdFailedToLoad(this.eventListener.this$0, 3);
    }
}
