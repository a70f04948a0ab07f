/*
 * Adapts the Appnext native ad SDK to MoPub's custom native event. loadNativeAd validates the
 * server extras, builds an AppnextMopubNativeAd for the placement and attaches a listener, then
 * turns the extras into a NativeAdRequest, privacy icon settings and a language before it starts
 * the load. Results arrive later through that listener, which maps Appnext errors to MoPub codes,
 * pre-caches the wide image and icon, and hands MoPub an AppnextMoPubCustomNativeAd. Each outcome
 * is also passed to an optional static AppnextMopubCallbacks shared by all instances, along with
 * the local and server extras of the request.
 */
package com.appnext.sdk.adapters.mopub.nativeads.native_ads2;

import android.content.Context;
import android.support.annotation.NonNull;

import com.appnext.core.AppnextError;
import com.appnext.core.j;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.ImpressionTracker;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.NativeImageHelper;
import com.mopub.nativeads.StaticNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * AppnextAdapter has one required {@code Map<String, String>} key, accessed from {@code serverExtras}:</p>
 * <ul>
 * <li>{@code PLACEMENT_ID_KEY} This is the Appnext placementID needed to instantiate a NativeAd.</li>
 * </ul>
 * <p>If you do not provide the Appnext placement ID within your mopub portal, no ads will be requested.</p>
 */
public class AppnextMoPubCustomEventNative extends CustomEventNative {
    /**
     * Keys looked up in the server extras map that MoPub passes to loadNativeAd; only the
     * placement ID is required, and each other key is read only when present.
     */
    private static final String PLACEMENT_ID_KEY =
            "AppnextPlacementId";
    private static final String PRIVACY_ICON_POSITION_KEY =
            "AppnexPrivacyIconPosition";
    private static final String PRIVACY_ICON_COLOR_KEY =
            "AppnextPrivacyIconColor";
    private static final String CATEGORIES_KEY =
            "AppnextCategories";
    private static final String MIN_VIDEO_LEN_KEY =
            "AppnextMinVideoLen";
    private static final String MAX_VIDEO_LEN_KEY =
            "AppnextMaxVideoLen";
    private static final String VIDEO_LEN_KEY =
            "AppnextVideoLen";
    private static final String VIDEO_QUALITY_KEY =
            "AppnextVideoQuality";
    private static final String CACHING_POLICY_KEY =
            "AppnextCachingPolicy";
    private static final String CREATIVE_TYPE_KEY =
            "AppnextCreativeType";
    private static final String LANGUAGE_KEY =
            "AppnextLanguage";
    private static final String POSTBACK_KEY =
            "AppnextPostback";
    /**
     * Static, so one registered callback object receives events from every adapter instance, and a
     * later registration replaces the earlier one; while it is null, events go only to MoPub.
     */
    static AppnextMopubCallbacks nativeAdListener;
    /**
     * Holds the maps from the most recent loadNativeAd call; the listener callbacks use that
     * method's parameters, which share these names.
     */
    Map<String, Object> localExtras;
    Map<String, String> serverExtras;
    /**
     * Created afresh by setConfigFromExtras, so it is null until that runs and must not be used
     * before it in loadNativeAd.
     */
    NativeAdRequest mRequest;


    /*
     * Returns true when the server extras Map contains a non-null, non-zero length
     * Appnext placementID.
     */
    private boolean extrasAreValid(final Map<String, String> serverExtras) {
        final String placementId = serverExtras.get(PLACEMENT_ID_KEY);
        return (placementId != null && placementId.length() > 0);
    }

    /*
     * Returns the color to use for the AdChoices icon.
     */
    private int getIconColor(Map<String, String> serverExtras) {
        // With no map or no key the result is 0, the same value as LIGHT; a present value must be
        // exactly DARK or LIGHT, case-sensitive, or the IllegalArgumentException is caught in
        // loadNativeAd and reported as a configuration error.
        if (serverExtras != null && serverExtras.containsKey(PRIVACY_ICON_COLOR_KEY)) {
            String color = serverExtras.get(PRIVACY_ICON_COLOR_KEY);
            if (color.equals("DARK")) {
                return 1;
            } else if (color.equals("LIGHT")) {
                return 0;
            } else {
                throw new IllegalArgumentException("Wrong color");
            }
        } else {
            return 0;
        }
    }

    /**
     * Maps the corner name to the integer passed to setPrivacyPolicyPosition: TOP_LEFT 0,
     * TOP_RIGHT 1, BOTTOM_LEFT 2, BOTTOM_RIGHT 3. With no map or no key the result is 1, the same
     * as TOP_RIGHT; any other string, lower case included, throws IllegalArgumentException, which
     * loadNativeAd reports as a configuration error.
     */
    private int getIconPosition(Map<String, String> serverExtras) {
        if (serverExtras != null && serverExtras.containsKey(PRIVACY_ICON_POSITION_KEY)) {
            String position = serverExtras.get(PRIVACY_ICON_POSITION_KEY);
            if (position.equals("TOP_LEFT")) {
                return 0;
            } else if (position.equals("TOP_RIGHT")) {
                return 1;
            } else if (position.equals("BOTTOM_LEFT")) {
                return 2;
            } else if (position.equals("BOTTOM_RIGHT")) {
                return 3;
            } else {
                throw new IllegalArgumentException("Wrong position");
            }
        } else {
            return 1;
        }
    }

    /**
     * Events are forwarded only while this is non-null at the moment they fire, so register before
     * loads start; passing null stops the forwarding.
     */
    public static void registerNativeAdListener(AppnextMopubCallbacks adListener) {
        nativeAdListener = adListener;
    }

    /**
     * Replaces mRequest with a new request and copies each optional setting that is present. Each
     * key has its own try block, so a bad value such as "abc" for the minimum video length makes
     * parseInt throw NumberFormatException, which is caught, and only that setting is skipped
     * while the others still apply.
     */
    private void setConfigFromExtras(Map<String, String> extras) {
        mRequest = new NativeAdRequest();
        if (extras.containsKey(CATEGORIES_KEY)) {
            try {
                mRequest.setCategories(extras.get(CATEGORIES_KEY));
                new StringBuilder().append(extras.get(CATEGORIES_KEY)).append("set categories");
            } catch (Throwable e) {
                new StringBuilder("setCategories: ").append(e.getMessage());
            }
        }
        if (extras.containsKey(POSTBACK_KEY)) {
            try {
                mRequest.setPostback(extras.get(POSTBACK_KEY));
                new StringBuilder().append(extras.get(POSTBACK_KEY)).append("set POSTBACK_KEY");
            } catch (Throwable e) {
                new StringBuilder("set POSTBACK_KEY: ").append(e.getMessage());
            }
        }
        if (extras.containsKey(MIN_VIDEO_LEN_KEY)) {
            try {
                mRequest.setMinVideoLength(Integer.parseInt(extras.get(MIN_VIDEO_LEN_KEY)));
                new StringBuilder().append(extras.get(MIN_VIDEO_LEN_KEY)).append(" set min video length key");
            } catch (Throwable e) {
                new StringBuilder("set min video length key: ").append(e.getMessage());
            }
        }
        if (extras.containsKey(MAX_VIDEO_LEN_KEY)) {
            try {
                mRequest.setMaxVideoLength(Integer.parseInt(extras.get(MAX_VIDEO_LEN_KEY)));
                new StringBuilder().append(extras.get(MAX_VIDEO_LEN_KEY)).append(" set max video length key");
            } catch (Throwable e) {
                new StringBuilder("set max video length key: ").append(e.getMessage());
            }
        }

        if (extras.containsKey(VIDEO_LEN_KEY)) {
            try {
                // This setting, like video quality and caching policy below, is parsed as an
                // integer and converted with fromInt, so the extra must hold a numeric code rather
                // than an enum name.
                mRequest.setVideoLength(NativeAdRequest.VideoLength.fromInt(Integer.parseInt(extras.get(VIDEO_LEN_KEY))));
                new StringBuilder().append(extras.get(VIDEO_LEN_KEY)).append("set VIDEO_LEN_KEY");
            } catch (Throwable e) {
                new StringBuilder("set VIDEO_LEN_KEY ").append(e.getMessage());
            }
        }
        if (extras.containsKey(VIDEO_QUALITY_KEY)) {
            try {
                mRequest.setVideoQuality(NativeAdRequest.VideoQuality.fromInt(Integer.parseInt(extras.get(VIDEO_QUALITY_KEY))));
                new StringBuilder().append(extras.get(VIDEO_QUALITY_KEY)).append("set VIDEO_QUALITY_KEY");
            } catch (Throwable e) {
                new StringBuilder("set VIDEO_QUALITY_KEY ").append(e.getMessage());
            }
        }
        if (extras.containsKey(CACHING_POLICY_KEY)) {
            try {
                mRequest.setCachingPolicy(NativeAdRequest.CachingPolicy.fromInt(Integer.parseInt(extras.get(CACHING_POLICY_KEY))));
                new StringBuilder().append(extras.get(CACHING_POLICY_KEY)).append("set CACHING_POLICY_KEY");
            } catch (Throwable e) {
                new StringBuilder("set CACHING_POLICY_KEY ").append(e.getMessage());
            }
        }
}
    /**
     * Called by MoPub to request one ad. The first try block sets up the ad object and its
     * listener, and any failure there reports to MoPub and the shared callback and ends the call;
     * the second block configures and starts the load, and runs only once the listener is
     * attached.
     */
    @Override
    public void loadNativeAd(@NonNull final Context context,
                             @NonNull final CustomEventNativeListener customEventNativeListener,
                             @NonNull final Map<String, Object> localExtras,
                             @NonNull final Map<String, String> serverExtras) {


        final NativeAd nativeAd;
        final NativeClickHandler nativeClickHandler;
        final ImpressionTracker impressionTracker;

        try {
            // Store extras.
            this.localExtras = localExtras;
            this.serverExtras = serverExtras;

            // Preconditions: valid server extras
            if (!extrasAreValid(serverExtras)) {
                // A missing placement ID stops the call here before any SDK object is created; the
                // shared callback is not notified on this path.
                customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
                return;
            }

            String placementId = serverExtras.get("AppnextPlacementId");
            // Every catch of this try returns, so nativeAd is definitely assigned when control
            // reaches the second block, which is what allows that block to use it.
            nativeAd = new AppnextMopubNativeAd(context, placementId);

            nativeClickHandler = new NativeClickHandler(context);
            impressionTracker = new ImpressionTracker(context);

            // Attached before loadAd so no load result can arrive unhandled; the callbacks capture
            // customEventNativeListener, placementId and the parameter maps.
            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onError(NativeAd ad, AppnextError error) {
                    NativeErrorCode errorCode;

                    // Matches the SDK's error message text exactly to pick a MoPub code; for
                    // example an error with message "No Ads" is reported as NETWORK_NO_FILL, and
                    // any unrecognised message becomes UNSPECIFIED.
                    switch (error.getErrorMessage()) {
                        case "Connection Error":
                            errorCode = NativeErrorCode.CONNECTION_ERROR;
                            break;
                        case "No Ads":
                            errorCode = NativeErrorCode.NETWORK_NO_FILL;
                            break;
                        case "Null context":
                            errorCode = NativeErrorCode.INVALID_RESPONSE;
                            break;
                        default:
                            error.getErrorMessage();
                            errorCode = NativeErrorCode.UNSPECIFIED;
                            break;
                    }
                    customEventNativeListener.onNativeAdFailed(errorCode);
                    if (nativeAdListener != null) {
                        nativeAdListener.onError(ad, error, localExtras, serverExtras);
                    }
                }

                @Override
                public void adImpression(NativeAd ad) {
                    // Calls the base implementation and then passes the impression to the shared
                    // callback; MoPub receives nothing from this callback.
                    super.adImpression(ad);
                    if (nativeAdListener != null) {
                        nativeAdListener.adImpression(ad, localExtras, serverExtras);
                    }
                }

                @Override
                public void onAdClicked(NativeAd nativeAd) {
                    super.onAdClicked(nativeAd);
                    if (nativeAdListener != null) {
                        nativeAdListener.onAdClicked(nativeAd, localExtras, serverExtras);
                    }
                }

                @Override
                public void onAdLoaded(NativeAd ad) {
                    // A null ad counts as no fill, and the shared callback gets a newly made "No
                    // Ads" error because the SDK supplied none.
                    if (ad == null) {
                        customEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
                        if (nativeAdListener != null) {
                            nativeAdListener.onError(ad, new AppnextError("No Ads"), localExtras, serverExtras);
                        }
                        return;
                    }
                    // Gathers the image URLs to cache before MoPub renders the ad; for example a
                    // wide image with a null icon gives a one-element list, which still goes
                    // through pre-caching.
                    List<String> imageList = new ArrayList<String>();
                    String mainImageUrl = ad.getWideImageURL();
                    if (mainImageUrl != null) {
                        imageList.add(mainImageUrl);
                    }
                    String iconUrl = ad.getIconURL();
                    if (iconUrl != null) {
                        imageList.add(iconUrl);
                    }
                    // With neither URL there is nothing to cache, so the ad is wrapped and
                    // reported loaded at once, repeating the success steps of onImagesCached.
                    if (imageList.size() == 0) {
                        j.cI().o(ad.getBannerID(), placementId);
                        final StaticNativeAd appnextNativeAd = new AppnextMoPubCustomNativeAd(ad,placementId);
                        customEventNativeListener.onNativeAdLoaded(appnextNativeAd);
                        if (nativeAdListener != null) {
                            nativeAdListener.onAdLoaded(ad, localExtras, serverExtras);
                        }
                        return;
                    }
                    // Pre-caching is asynchronous: success reaches MoPub only from onImagesCached,
                    // after the images are stored, while a caching failure passes MoPub's own
                    // error code through and the shared callback receives "No Ads".
                    NativeImageHelper.preCacheImages(context, imageList,
                            new NativeImageHelper.ImageListener() {
                                @Override
                                public void onImagesCached() {
                                    j.cI().o(ad.getBannerID(), placementId);
                                    final StaticNativeAd appnextNativeAd = new AppnextMoPubCustomNativeAd(ad, placementId);
                                    customEventNativeListener.onNativeAdLoaded(appnextNativeAd);
                                    if (nativeAdListener != null) {
                                        nativeAdListener.onAdLoaded(ad, localExtras, serverExtras);
                                    }
                                }

                                @Override
                                public void onImagesFailedToCache(final NativeErrorCode errorCode) {
                                    customEventNativeListener.onNativeAdFailed(errorCode);
                                    if (nativeAdListener != null) {
                                        nativeAdListener.onError(ad, new AppnextError("No Ads"), localExtras, serverExtras);
                                    }
                                }
                            }
                    );
                }
            });
        } catch (final IllegalArgumentException e) {
            // Setup failures are reported with a null ad since none may exist yet;
            // IllegalArgumentException is treated as a configuration problem and every other
            // Throwable as UNSPECIFIED.
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
            if (nativeAdListener != null) {
                nativeAdListener.onError(null, new AppnextError("No Ads"), localExtras, serverExtras);
            }
            return;
        } catch (final Throwable e) {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
            if (nativeAdListener != null) {
                nativeAdListener.onError(null, new AppnextError("No Ads"), localExtras, serverExtras);
            }
            return;
        }
        try {
            // Must run first because it creates mRequest, which the creative type setting and
            // loadAd below rely on.
            setConfigFromExtras(serverExtras);
            try {
                // The language is optional and set in its own try, so a failure there does not
                // prevent the load.
                String language = serverExtras.get(LANGUAGE_KEY);
                if (language != null)
                    nativeAd.setLanguage(language);
            } catch (Throwable e) {
                //DO nothing
            }
            // Either call can throw IllegalArgumentException for an unrecognised server value,
            // which skips loadAd and lands in the catch below.
            nativeAd.setPrivacyPolicyColor(getIconColor(serverExtras));
            nativeAd.setPrivacyPolicyPosition(getIconPosition(serverExtras));
            // Applied after the extras, so the request asks for static creatives whatever the
            // server extras contain.
            mRequest.setCreativeType(NativeAdRequest.CreativeType.STATIC_ONLY);

            // Starts the asynchronous load; results come back through the listener attached above.
            nativeAd.loadAd(mRequest);
        } catch (final IllegalArgumentException e) {
            // Invalid privacy icon color or position in the server extras
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
            if (nativeAdListener != null) {
                nativeAdListener.onError(null, new AppnextError("No Ads"), localExtras, serverExtras);
            }
        } catch (Throwable e) {
            //DO nothing
        }
    }
}
