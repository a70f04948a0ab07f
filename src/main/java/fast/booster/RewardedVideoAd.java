/*
 * Drives the rewarded video ad instance from the Mobile Ads library. load gets the instance with
 * the application context, attaches a dynamic proxy as its listener, builds an empty ad request
 * and loads the ad for the stored unit id. The proxy routes the library's callbacks by method name
 * to the InterstitialEventListener. Each callback reads the listener field afresh, so the listener
 * may be set or replaced at any time. show does something only after load has created the
 * instance.
 */
package fast.booster;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Loads and shows a rewarded video through reflection, so the Mobile Ads classes are resolved only
 * at runtime. A missing class or method surfaces as an AdException from load or show.
 */
public class RewardedVideoAd extends BaseTask {
    /**
     * Created once by initialize and reused afterward; null until the first load.
     */
    private Object adInstance;
    private String adUnitId;
    private InterstitialEventListener listener;

    /**
     * Handles every call on the proxy listener. A null listener or an unrecognized method name
     * makes the call a no-op, and null is returned as the void result.
     */
    class RewardListener implements InvocationHandler {
        private RewardListener() {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("onRewardedVideoAdFailedToLoad")) {
                // status is set before the listener runs, so the listener sees the new value.
                RewardedVideoAd.this.status = 9003;
                // The library passes the error code as the first argument, which arrives boxed as
                // an Integer.
                int errorCode = ((Integer) args[0]).intValue();
                if (RewardedVideoAd.this.listener != null) {
                    RewardedVideoAd.this.listener.onFailed(RewardedVideoAd.this, errorCode, "");
                }
            } else if (method.getName().equals("onRewardedVideoAdLoaded")) {
                RewardedVideoAd.this.status = 9004;
                if (RewardedVideoAd.this.listener != null) {
                    RewardedVideoAd.this.listener.onLoaded(RewardedVideoAd.this);
                }
            } else if (method.getName().equals("onRewardedVideoAdOpened")) {
                if (RewardedVideoAd.this.listener != null) {
                    RewardedVideoAd.this.listener.onShown(RewardedVideoAd.this);
                }
            } else if (method.getName().equals("onRewardedVideoAdClosed")) {
                if (RewardedVideoAd.this.listener != null) {
                    RewardedVideoAd.this.listener.onDismissed(RewardedVideoAd.this);
                }
            } else if (method.getName().equals("onRewardedVideoAdLeftApplication")) {
                if (RewardedVideoAd.this.listener != null) {
                    RewardedVideoAd.this.listener.onLeftApplication(RewardedVideoAd.this);
                }
            } else if (method.getName().equals("onRewarded")) {
                if (RewardedVideoAd.this.listener != null) {
                    RewardedVideoAd.this.listener.onRewarded(RewardedVideoAd.this);
                }
            } else if (method.getName().equals("onRewardedVideoStarted") && RewardedVideoAd.this.listener != null) {
                RewardedVideoAd.this.listener.onVideoStarted(RewardedVideoAd.this);
            }
            return null;
        }
    }

    public RewardedVideoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Runs only while adInstance is null, so repeated loads keep the same instance and listener. A
     * null activity, which is how load calls it, makes it use the application context.
     * getDeclaredMethod requires setRewardedVideoAdListener to be declared on the instance's own
     * class, not inherited.
     */
    private void initialize(Activity activity) throws Exception {
        if (this.adInstance == null) {
            Class<?> mobileAdsClass = Class.forName("com.google.android.gms.ads.MobileAds");
            this.adInstance = activity == null ? mobileAdsClass.getMethod("getRewardedVideoAdInstance", Context.class).invoke(null, BaseBoostApplication.getInstance()) : mobileAdsClass.getMethod("getRewardedVideoAdInstance", Context.class).invoke(null, activity);
            Class<?> listenerClass = Class.forName("com.google.android.gms.ads.reward.RewardedVideoAdListener");
            this.adInstance.getClass().getDeclaredMethod("setRewardedVideoAdListener", listenerClass).invoke(this.adInstance, Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new RewardListener()));
        }
    }

    public void setListener(Object listener) {
        // Throws ClassCastException unless listener is an InterstitialEventListener.
        this.listener = (InterstitialEventListener) listener;
    }

    @Override
    public String getNetworkName() {
        return "am_new";
    }

    @Override
    public void show() throws AdException {
        // Before the first load, adInstance is null and show returns silently without throwing.
        if (this.adInstance != null) {
            try {
                this.adInstance.getClass().getMethod("show").invoke(this.adInstance);
            } catch (Exception e) {
                e.printStackTrace();
                throw new AdException(this.adUnitId, getNetworkName(), e.getMessage());
            }
        }
    }

    @Override
    public void load() throws AdException {
        super.load();
        try {
            initialize(null);
            Class<?> builderClass = Class.forName("com.google.android.gms.ads.AdRequest$Builder");
            Object builder = builderClass.getConstructor().newInstance();
            // An empty builder yields a default request, and loadAd is looked up using the built
            // request's runtime class.
            Object adRequest = builderClass.getMethod("build").invoke(builder);
            this.adInstance.getClass().getMethod("loadAd", String.class, adRequest.getClass()).invoke(this.adInstance, this.adUnitId, adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(this.adUnitId, getNetworkName(), e.getMessage());
        }
    }
}
