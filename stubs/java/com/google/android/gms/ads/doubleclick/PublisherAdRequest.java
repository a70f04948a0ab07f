package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for Google Mobile Ads' PublisherAdRequest and its Builder: an empty request.
 */
public final class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
