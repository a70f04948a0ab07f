package fast.booster;

import com.google.ads.mediation.facebook.FacebookAdapter;

public class NativeVideoAdCallback implements FacebookAdapter.a {
    final FacebookAdapter.dV eventListener;
    final FacebookAdapter.z mapper;

    public NativeVideoAdCallback(FacebookAdapter.dV eventListener, FacebookAdapter.z mapper) {
        this.eventListener = eventListener;
        this.mapper = mapper;
    }

    @Override
    public void a() {
        // No null check, so mNativeListener must be set before this fires. mapper is passed as
        // the loaded ad.
        this.eventListener.this$0.mNativeListener.onAdLoaded(this.eventListener.this$0, this.mapper);
    }

    @Override
    public void b() {
        // Failure is reported with code 3.
        this.eventListener.this$0.mNativeListener.onAdFailedToLoad(this.eventListener.this$0, 3);
    }
}
