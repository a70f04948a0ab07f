/*
 * Forwards the Audience Network initializer result to an InitializationCompleteCallback, passing
 * success through and prefixing the failure message.
 */
package fast.booster;

import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public class InitCallbackAdapter implements AudienceNetworkInitializer.InitCallback {
    final FacebookMediationAdapter adapter;
    final InitializationCompleteCallback callback;

    public InitCallbackAdapter(FacebookMediationAdapter adapter, InitializationCompleteCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        this.callback.onInitializationSucceeded();
    }

    @Override
    public void onFailure(String message) {
        // Example: the message "timeout" reaches the callback as "Initialization failed: timeout".
        this.callback.onInitializationFailed("Initialization failed: " + message);
    }
}
