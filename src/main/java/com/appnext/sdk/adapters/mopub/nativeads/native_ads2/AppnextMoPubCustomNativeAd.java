/*
 * Wraps a loaded Appnext NativeAd as a MoPub StaticNativeAd: the constructor copies title, text,
 * rating, images, privacy details and call-to-action into MoPub's fields, prepare links the SDK ad
 * to the view MoPub renders, and destroy releases it.
 */
package com.appnext.sdk.adapters.mopub.nativeads.native_ads2;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;

import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.mopub.nativeads.StaticNativeAd;

import java.text.NumberFormat;

class AppnextMoPubCustomNativeAd extends StaticNativeAd {
    private NativeAd ad;
    private String placementID;

    @SuppressLint("LongLogTag")
    AppnextMoPubCustomNativeAd(final NativeAd ad, String placementID) {
        this.ad = ad;
        this.placementID = placementID;

        setTitle(ad.getAdTitle());
        setText(ad.getAdDescription());


        try {
            // Parses with the default locale's format, so "4.5" gives 4.5 where the decimal
            // separator is a dot; an unparsable rating leaves the star rating unset.
            setStarRating(NumberFormat.getInstance().parse(ad.getStoreRating()).doubleValue());
        } catch (Throwable e) {
            //DO nothing
        }
        setIconImageUrl(ad.getIconURL());
        setMainImageUrl(ad.getWideImageURL());
        // The privacy icon image is set only when this flag is true, while the click-through URL
        // below is set in every case.
        if (ad.isGPRD()) {
            setPrivacyInformationIconImageUrl("https://cdn.appnext.com/tools/sdk/adchoices/adchoices_big.png");
        }
        setPrivacyInformationIconClickThroughUrl(ad.getPPU());
        // A null or empty text falls back to "Install".
        setCallToAction(ad.getCTAText()!=null && ad.getCTAText().length()>0 ? ad.getCTAText():"Install");

    }

    @Override
    public void destroy() {
        // Clearing the field makes any later destroy a no-op.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void prepare(@NonNull View view) {
        // Any exception while attaching or registering is only printed, and the steps after it are
        // skipped.
        try {
            ad.setNativeAdView(new NativeAdView(view.getContext()));
            ad.i();
            ad.registerClickableViews(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear(@NonNull View view) {

    }
}
