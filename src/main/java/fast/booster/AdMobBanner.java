/*
 * Drives a Google Mobile Ads publisher banner view entirely through reflection, so its classes and
 * methods are found at run time and not linked at compile time. start() builds the view once, sets
 * its ad unit id, one ad size looked up by field name, and the listener stored earlier by
 * setListener, then builds a request and loads it. isLoading() and destroy() call the view
 * reflectively and wrap any failure in AdException. destroy() also clears the view and listener,
 * so the next start() builds a fresh view. setListener must run before the first start(), because
 * the listener is handed to the view only when the view is created.
 */
package fast.booster;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * AdMob banner driven through reflection on "com.google.android.gms.ads.doubleclick.PublisherAdView".
 */
public class AdMobBanner extends BannerAd {
    private String adUnitId;
    private String adSizeField;
    private Object adView;
    private Object listener;

    public AdMobBanner(String adUnitId, String adSizeField) {
        this.adUnitId = adUnitId;
        this.adSizeField = adSizeField;
        this.adView = null;
    }

    private Object getAdSize() throws Exception {
        Class<?> adSizeClass = Class.forName("com.google.android.gms.ads.AdSize");
        // The name must match a public static field of AdSize, read with get(null) because it is
        // static; an unknown name throws NoSuchFieldException, which start() turns into
        // AdException.
        Field field = adSizeClass.getField(this.adSizeField);
        return field.get(null);
    }

    private void createAdView() throws Exception {
        // Later start() calls reuse the existing view together with the unit id, size and listener
        // already set on it.
        if (this.adView != null) {
            return;
        }

        Class<?> bannerClass = Class.forName("com.google.android.gms.ads.doubleclick.PublisherAdView");
        Class<?>[] paramsType = new Class[]{Context.class};
        Constructor<?> cst = bannerClass.getConstructor(paramsType);
        // The view is built with the application context from BaseBoostApplication.
        Object[] params = new Object[]{BaseBoostApplication.getInstance()};
        this.adView = cst.newInstance(params);

        //set adUnitId
        Method setAdUnitIdMethod = this.adView.getClass().getDeclaredMethod("setAdUnitId", String.class);
        setAdUnitIdMethod.invoke(this.adView, this.adUnitId);

        Object adSize = getAdSize();
        //set ad sizes, there's just one size

        Class<?> adSizeClass = Class.forName("com.google.android.gms.ads.AdSize");
        Method[] adMethods = this.adView.getClass().getMethods();
        // Each public method named setAdSizes gets a one-element AdSize array; Array.newInstance
        // is used because the varargs parameter needs an array of exactly that component type.
        for (Method m : adMethods) {
            if (m.getName().equals("setAdSizes")) {
                Object adSizes = Array.newInstance(adSizeClass, 1);
                Array.set(adSizes, 0, adSize);
                m.invoke(this.adView, adSizes);
            }
        }

        //set ad listener
        Class<?> adListenerClass = Class.forName("com.google.android.gms.ads.AdListener");
        // The listener passed is whatever setListener stored, which is null if setListener was
        // never called.
        Method setAdListenerMethod = this.adView.getClass().getDeclaredMethod("setAdListener", adListenerClass);
        setAdListenerMethod.invoke(this.adView, this.listener);
    }

    @Override
    public void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public String getNetworkName() {
        return "am_new";
    }

    @Override
    public boolean isLoading() throws AdException {
        if (this.adView == null) {
            return false;
        }

        try {
            Method isLoadingMethod = this.adView.getClass().getMethod("isLoading");
            // The reflective call returns a boxed Boolean, which is unboxed here.
            return (Boolean) isLoadingMethod.invoke(this.adView);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(this.adUnitId, getNetworkName(), e.getMessage());
        }
    }

    @Override
    public void destroy() throws AdException {
        if (this.adView == null) {
            return;
        }

        try {
            Method destroyMethod = this.adView.getClass().getMethod("destroy");
            destroyMethod.invoke(this.adView);
            // The references are cleared only after destroy succeeds; if it throws, the view is
            // kept and the AdException propagates.
            adView = null;
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
            throw new AdException(this.adUnitId, getNetworkName(), e.getMessage());
        }
    }

    /**
     * Load AdMob banner ad.
     *
     * @throws AdException
     */
    @Override
    public void start() throws AdException {

        super.start();
        try {
            try {
                createAdView();
            } catch (Exception e) {
                // A view left half set up is dropped, so the next start builds it again.
                this.adView = null;
                throw e;
            }

            //create ad request
            Class<?> builderClass = Class.forName("com.google.android.gms.ads.doubleclick.PublisherAdRequest$Builder");
            Constructor<?> builderConstructor = builderClass.getConstructor();
            Object builder = builderConstructor.newInstance();
            // build() is looked up on the builder's runtime class, and its result is the request
            // passed to loadAd.
            Method builderMethod = builder.getClass().getMethod("build");
            Object adRequest = builderMethod.invoke(builder);

            //load ad
            Method loadAd = this.adView.getClass().getMethod("loadAd", adRequest.getClass());
            // loadAd is looked up with the request's runtime class as the parameter type, so that
            // class must match the declared parameter exactly.
            loadAd.invoke(this.adView, adRequest);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in creating the view, building the request or loading surfaces as
            // AdException carrying the unit id and "am_new".
            throw new AdException(this.adUnitId, getNetworkName(), e.getMessage());
        }
    }

    @Override
    public View getView() {
        // Returns null until start() has created the view, and again after destroy().
        return (View) adView;
    }

}
