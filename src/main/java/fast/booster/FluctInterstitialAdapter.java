package fast.booster;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Loads and shows a Fluct video interstitial through reflection, like FluctRewardAdapter, so this
 * class compiles without the Fluct library; a missing class surfaces as AdException.
 */
public class FluctInterstitialAdapter extends FullScreenAd {
    private final String groupId;
    private final String unitId;
    private InterstitialAdapterListener listener;
    private Object interstitial;

    public FluctInterstitialAdapter(String groupId, String unitId) {
        this.groupId = groupId;
        this.unitId = unitId;
    }

    @Override
    public void setListener(InterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getNetworkName() {
        return "flt";
    }

    @Override
    public String getAdUnitId() {
        // Both ids joined by "|", for example "g1|u1".
        return groupId + "|" + unitId;
    }

    /**
     * Fluct builds its interstitial on an Activity: the app context when it is one, else the
     * activity that hosts the ads.
     */
    private void initInterstitial(Activity activity) throws Exception {
        // Built once: later loads reuse the same interstitial and the listener proxy already set
        // on it.
        if (interstitial == null) {
            Class<?> builderClass = Class.forName("jp.fluct.fluctsdk.FluctVideoInterstitialSettings$Builder");
            Object builder = builderClass.getConstructor().newInstance();
            Object settings = builderClass.getMethod("build").invoke(builder);
            Class<?> interstitialClass = Class.forName("jp.fluct.fluctsdk.FluctVideoInterstitial");
            // The parameter type for settings is taken from the runtime class of the built
            // settings object.
            Method getInstance = interstitialClass.getMethod("getInstance", String.class, String.class, Activity.class, settings.getClass());
            interstitial = getInstance.invoke(null, groupId, unitId, activity, settings);
            Class<?> listenerClass = Class.forName("jp.fluct.fluctsdk.FluctVideoInterstitial$Listener");
            // The proxy implements the Fluct listener interface without compiling against it;
            // every call goes to ListenerProxy.
            Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ListenerProxy());
            interstitial.getClass().getMethod("setListener", listenerClass).invoke(interstitial, proxy);
        }
    }

    @Override
    public void load() throws AdException {
        // Runs the blocked check and sets status 9001 before any reflection.
        super.load();
        try {
            Context context = BaseBoostApplication.getInstance().getAppContext();
            // If the app context is not an Activity, the activity from the SDK initializer's
            // keeper is used.
            initInterstitial(context instanceof Activity ? (Activity) context : AdSdkInitializer.getInstance().getKeeper());
            interstitial.getClass().getMethod("loadAd").invoke(interstitial);
        } catch (Exception e) {
            e.printStackTrace();
            // Reflection errors often carry no message; String.valueOf then gives the text "null".
            throw new AdException(getAdUnitId(), getNetworkName(), String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void show() throws AdException {
        // show fails unless a load has built the interstitial.
        if (interstitial == null) {
            throw new AdException(getAdUnitId(), getNetworkName(), "not loaded");
        }
        try {
            interstitial.getClass().getMethod("show").invoke(interstitial);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(getAdUnitId(), getNetworkName(), String.valueOf(e.getMessage()));
        }
    }

    class ListenerProxy implements InvocationHandler {
        private ListenerProxy() {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            // Failing to load and failing to play are both reported as a failure with code -1 and
            // the third argument's text.
            if (name.equals("onFailedToLoad") || name.equals("onFailedToPlay")) {
                status = 9003;
                if (listener != null) {
                    listener.onFailed(FluctInterstitialAdapter.this, -1, String.valueOf(args[2]));
                }
            } else if (name.equals("onLoaded")) {
                status = 9004;
                if (listener != null) {
                    listener.onLoaded(FluctInterstitialAdapter.this);
                }
            } else if (name.equals("onOpened")) {
                if (listener != null) {
                    listener.onShown(FluctInterstitialAdapter.this);
                }
            } else if (name.equals("onClosed")) {
                if (listener != null) {
                    listener.onClosed(FluctInterstitialAdapter.this);
                }
            }
            // Callbacks with any other name are ignored.
            return null;
        }
    }
}
