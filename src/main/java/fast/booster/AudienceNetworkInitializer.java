package fast.booster;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Process-wide singleton that queues callbacks while an initialization runs. No locking is used,
 * so calls must come from one thread.
 */
public class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {
    private static AudienceNetworkInitializer instance;
    private boolean initializing = false;
    private boolean initSucceeded = false;
    private ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();

    private AudienceNetworkInitializer() {
    }

    public static AudienceNetworkInitializer getInstance() {
        if (instance == null) {
            instance = new AudienceNetworkInitializer();
        }

        return instance;
    }

    /**
     * Wraps the single id in a one-element list.
     */
    public void initialize(Context context,  String placementId, InitCallback callback) {
        ArrayList<String> list = new ArrayList<>();
        list.add(placementId);
        getInstance().initialize(context, list, callback);
    }

    /**
     * While initializing is true, an initialization is in flight and the callback waits in the
     * queue. After a success it runs at once. After a failure, the next call starts a fresh
     * attempt.
     */
    public void initialize(Context context, ArrayList<String> placementIds, final InitCallback callback) {
        if (initializing) {
            pendingCallbacks.add(callback);
        } else if (initSucceeded) {
            callback.onSuccess();
        } else {
            initializing = true;
            getInstance().pendingCallbacks.add(callback);
            String mediationServiceName = "GOOGLE_" + MobileAds.getVersionString() + ":5.3.0.0";
            AudienceNetworkAds.InitSettingsBuilder settings = AudienceNetworkAds.buildInitSettings(context).withMediationService(mediationServiceName).withPlacementIds(placementIds).withInitListener(this);
            settings.initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Clearing the in-flight flag first lets later calls retry after a failure. Every queued
        // callback receives the same result.
        initializing = false;
        initSucceeded = result.isSuccess();
        // The queue is emptied before dispatch, so a callback that calls initialize again
        // queues its callback for the next attempt.
        Iterator<InitCallback> iterator = new ArrayList<>(pendingCallbacks).iterator();
        pendingCallbacks.clear();

        while (iterator.hasNext()) {
            InitCallback callback = iterator.next();
            if (result.isSuccess()) {
                callback.onSuccess();
            } else {
                callback.onFailure(result.getMessage());
            }
        }
    }

    public interface InitCallback {
        void onSuccess();

        void onFailure(String message);
    }
}
