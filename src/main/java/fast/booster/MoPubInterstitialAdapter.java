/*
 * Drives a MoPub interstitial entirely through reflection, so the MoPub classes are looked up by
 * name at run time instead of being linked at compile time. load() builds the MoPub object once on
 * an Activity, sets optional keywords and a proxy listener, and then calls its load; show() and
 * destroy() call the MoPub methods of the same names. The proxy's InvocationHandler turns MoPub
 * callbacks into this adapter's status codes and InterstitialAdapterListener events. Every
 * reflective failure is rethrown as an AdException carrying the ad unit ID and the network name.
 */
package fast.booster;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class MoPubInterstitialAdapter extends FullScreenAd {
    private InterstitialAdapterListener listener;
    /**
     * The MoPub interstitial made by createInterstitial(); null before the first load and again
     * after destroy().
     */
    private Object mopubInterstitial;
    private String keywords;
    private String userDataKeywords;
    private String adUnitId;

    public MoPubInterstitialAdapter(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setListener(InterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getNetworkName() {
        return "mp";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void destroy() throws AdException {
        // There is nothing to release before the first load or after an earlier destroy().
        if (mopubInterstitial == null) {
            return;
        }
        try {
            Method method = mopubInterstitial.getClass().getMethod("destroy");
            method.invoke(mopubInterstitial);
            // Clearing both references makes the next load build a fresh MoPub object, and any
            // late callbacks then find no listener.
            mopubInterstitial = null;
            listener = null;
        } catch (Exception e) {
            throw new AdException(adUnitId, getNetworkName(), e.getMessage());
        }
    }

    @Override
    public void load() throws AdException {
        super.load();
        try {
            // MoPub builds its interstitial on an Activity: the app context when it is one, else
            // the activity that hosts the ads.
            Context context = BaseBoostApplication.getInstance().getAppContext();
            createInterstitial(context instanceof Activity ? (Activity) context : AdSdkInitializer.getInstance().getKeeper());
            // getMethod finds only public methods, inherited ones included.
            Method method = mopubInterstitial.getClass().getMethod("load");
            method.invoke(mopubInterstitial);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId, getNetworkName(), e.getMessage());
        }
    }

    @Override
    public void show() throws AdException {
        // If show() runs before load(), mopubInterstitial is null; the NullPointerException is
        // caught here and rethrown as an AdException.
        try {
            Method method = mopubInterstitial.getClass().getMethod("show");
            method.invoke(mopubInterstitial);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(adUnitId, getNetworkName(), e.getMessage());
        }
    }

    private void createInterstitial(Activity activity) throws Exception {
        // The object is built only once per adapter; later loads reuse it along with its listener.
        if (mopubInterstitial == null) {
            Class<?> mopubInterstitialClass = Class.forName("com.mopub.mobileads.MoPubInterstitial");
            Constructor constructor = mopubInterstitialClass.getConstructor(Activity.class, String.class);
            if (activity == null) {
                mopubInterstitial = constructor.newInstance(BaseBoostApplication.getInstance(), adUnitId);
            } else {
                mopubInterstitial = constructor.newInstance(activity, adUnitId);
            }

            // Keywords are set only when non-empty. getDeclaredMethod needs the method to be
            // declared on the MoPub class itself, not inherited.
            if (!TextUtils.isEmpty(keywords)) {
                Method setKeywordMethod = mopubInterstitial.getClass().getDeclaredMethod("setKeywords", String.class);
                setKeywordMethod.invoke(mopubInterstitial, keywords);
            }
            if (!TextUtils.isEmpty(userDataKeywords)) {
                Method setUserDataKeywordsMethod = mopubInterstitial.getClass().getDeclaredMethod("setUserDataKeywords", String.class);
                setUserDataKeywordsMethod.invoke(mopubInterstitial, userDataKeywords);
            }
            // The listener interface is also loaded by name, and a dynamic Proxy implements it, so
            // no MoPub type is needed at compile time.
            Class adListenerClass = Class.forName("com.mopub.mobileads.MoPubInterstitial$InterstitialAdListener");
            Method setListenerMethod = mopubInterstitial.getClass().getDeclaredMethod("setInterstitialAdListener", adListenerClass);
            Object adListener = Proxy.newProxyInstance(adListenerClass.getClassLoader(), new Class[]{adListenerClass}, new InterstitialEventHandler());
            setListenerMethod.invoke(mopubInterstitial, adListener);
        }
    }

    /**
     * As an inner class, the handler reads the adapter's listener field at each callback, so a
     * listener set after load() is still the one called.
     */
    class InterstitialEventHandler implements InvocationHandler {
        private InterstitialEventHandler() {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Callbacks are matched by method name only. A failure sets status 9003 and reports
            // code -1 with args[1].toString() as the message.
            if (method.getName().equals("onInterstitialFailed")) {
                status=9003;
                String errorMessage = args[1].toString();
                if (listener != null) {
                    listener.onFailed(MoPubInterstitialAdapter.this, -1, errorMessage);
                }
            } else if (method.getName().equals("onInterstitialLoaded")) {
                // A successful load sets status 9004 before the listener hears about it.
                status=9004;
                if (listener != null) {
                    listener.onLoaded(MoPubInterstitialAdapter.this);
                }
            } else if (method.getName().equals("onInterstitialClicked")) {
                // Click, dismiss and show only forward to the listener and leave status unchanged.
                if (listener != null) {
                    listener.onClicked(MoPubInterstitialAdapter.this);
                }
            } else if (method.getName().equals("onInterstitialDismissed")) {
                if (listener != null) {
                    listener.onClosed(MoPubInterstitialAdapter.this);
                }
            } else if (method.getName().equals("onInterstitialShown")) {
                if (listener != null) {
                    listener.onShown(MoPubInterstitialAdapter.this);
                }
            }
            // null is returned for every call, and any method name not matched above is ignored.
            return null;
        }
    }
}
