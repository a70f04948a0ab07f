/*
 * Wraps one Google Mobile Ads InterstitialAd for a single ad unit id and reaches it only through
 * reflection, by class and method name. load builds the SDK object lazily, applies the unit id and
 * any listener given earlier through setListener(Object), then requests an ad with a default
 * AdRequest. While no ad object exists, isLoaded, isLoading, show and getMediationAdapterName
 * return fixed defaults. Once it exists, they turn any reflection failure into an AdException that
 * carries the unit id and network name. reset drops both the ad and the listener, so the next load
 * starts from scratch.
 */
package fast.booster;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class InterstitialAdWrapper extends FullScreenAd {
    private String adUnitId;
    /**
     * Stays null until the first load and again after reset.
     */
    private Object ad;
    /**
     * Applied only once, when initAd first creates the ad. A listener set after that takes no
     * effect until reset and a fresh load, and reset also clears it.
     */
    private Object listener;

    public InterstitialAdWrapper(String adUnitId) {
        this.adUnitId = adUnitId;
        ad = null;
    }

    /**
     * getDeclaredMethod finds only methods declared on the ad's runtime class itself, not
     * inherited ones. If the SDK classes cannot be found, the exception reaches load, which wraps
     * it in an AdException.
     */
    private void initAd() throws Exception {
        if (ad == null) {
            Class interstitialAdClass = Class.forName("com.google.android.gms.ads.InterstitialAd");
            Constructor constructor = interstitialAdClass.getConstructor(Context.class);
            // The ad is built with the application instance as its Context, not with any activity.
            Context context = BaseBoostApplication.getInstance();
            ad = constructor.newInstance(context);
            Method setAdUnitIdMethod = ad.getClass().getDeclaredMethod("setAdUnitId", String.class);
            setAdUnitIdMethod.invoke(ad, adUnitId);

            Class adListenerClass = Class.forName("com.google.android.gms.ads.AdListener");
            Method setAdListenerMethod = ad.getClass().getDeclaredMethod("setAdListener", adListenerClass);
            setAdListenerMethod.invoke(ad, listener);
        }
    }

    /**
     * A call whose argument's static type is InterstitialAdapterListener picks this empty
     * overload. Only the Object overload below stores a listener.
     */
    @Override
    public void setListener(InterstitialAdapterListener listener) {

    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public String getNetworkName() {
        // "am" is one of the names AdNetworkFlags matches, so a group made of these wrappers sets
        // its amFound flag.
        return "am";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isLoaded() throws AdException {
        if (ad == null) {
            return false;
        }
        try {
            // The SDK's boolean result comes back boxed and is unboxed here.
            return (Boolean) ad.getClass().getMethod("isLoaded").invoke(ad);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId,getNetworkName(),e.getMessage());
        }
    }

    public boolean isLoading() throws AdException {
        if (ad == null) {
            return false;
        }
        try {
            return (Boolean) ad.getClass().getMethod("isLoading").invoke(ad);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId,getNetworkName(),e.getMessage());
        }
    }

    @Override
    public void reset() throws AdException {
        ad = null;
        listener = null;
    }

    @Override
    public void load() throws AdException {
        // super.load() runs outside the try, so an AdException it throws reaches the caller
        // unwrapped.
        super.load();
        try {
            initAd();
            Class builderClass = Class.forName("com.google.android.gms.ads.AdRequest$Builder");
            Constructor constructor = builderClass.getConstructor();
            Object builder = constructor.newInstance();
            Method method = builder.getClass().getMethod("build");
            Object adRequest = method.invoke(builder);
            // loadAd is looked up by the exact runtime class of the built request.
            method = ad.getClass().getMethod("loadAd",adRequest.getClass());
            method.invoke(ad,adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId,getNetworkName(),e.getMessage());
        }
    }

    @Override
    public void show() throws AdException {
        // Calling show before any load, or after reset, does nothing.
        if (ad == null) {
            return;
        }
        try {
            ad.getClass().getMethod("show").invoke(ad);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId,getNetworkName(),e.getMessage());
        }
    }

    public String getMediationAdapterName() throws Exception {
        if (ad == null) {
            return "error";
        }
        try {
            Object adapter = ad.getClass().getMethod("getMediationAdapterClassName").invoke(ad);
            // The string "error" means no ad object exists yet, and a null adapter class name is
            // reported as "admob".
            return adapter != null ? (String)adapter : "admob";
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId,getNetworkName(),e.getMessage());
        }
    }
}
