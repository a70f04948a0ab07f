package com.mopub.nativeads;

import android.view.View;

/**
 * Stand-in for MoPub's StaticNativeAd (com.mopub:mopub-sdk-native-static): the fields a network
 * adapter fills and the renderer reads.
 */
public abstract class StaticNativeAd extends BaseNativeAd {
    private String title;
    private String text;
    private String callToAction;
    private String iconImageUrl;
    private String mainImageUrl;
    private Double starRating;
    private String privacyInformationIconImageUrl;
    private String privacyInformationIconClickThroughUrl;

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public final void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setPrivacyInformationIconImageUrl(String url) {
        this.privacyInformationIconImageUrl = url;
    }

    public final void setPrivacyInformationIconClickThroughUrl(String url) {
        this.privacyInformationIconClickThroughUrl = url;
    }

    @Override
    public void prepare(View view) {
    }

    @Override
    public void clear(View view) {
    }

    @Override
    public void destroy() {
    }
}
