package com.appnext.nativeads;

/**
 * Stand-in for Appnext's NativeAdRequest (com.appnext.sdk:native-ads): the request options the
 * MoPub adapter sets. The enums map their numbers in declaration order; other numbers throw.
 */
public class NativeAdRequest {
    public enum VideoLength {
        SHORT, LONG;

        public static VideoLength fromInt(int value) {
            return values()[value];
        }
    }

    public enum VideoQuality {
        LOW, HIGH;

        public static VideoQuality fromInt(int value) {
            return values()[value];
        }
    }

    public enum CachingPolicy {
        NOTHING, STATIC_ONLY, VIDEO_ONLY, ALL;

        public static CachingPolicy fromInt(int value) {
            return values()[value];
        }
    }

    public enum CreativeType {
        ALL, STATIC_ONLY, VIDEO_ONLY
    }

    private String categories;
    private String postback;
    private int minVideoLength;
    private int maxVideoLength;
    private VideoLength videoLength;
    private VideoQuality videoQuality;
    private CachingPolicy cachingPolicy;
    private CreativeType creativeType = CreativeType.ALL;

    public NativeAdRequest setCategories(String categories) {
        this.categories = categories;
        return this;
    }

    public NativeAdRequest setPostback(String postback) {
        this.postback = postback;
        return this;
    }

    public NativeAdRequest setMinVideoLength(int minVideoLength) {
        this.minVideoLength = minVideoLength;
        return this;
    }

    public NativeAdRequest setMaxVideoLength(int maxVideoLength) {
        this.maxVideoLength = maxVideoLength;
        return this;
    }

    public NativeAdRequest setVideoLength(VideoLength videoLength) {
        this.videoLength = videoLength;
        return this;
    }

    public NativeAdRequest setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public NativeAdRequest setCachingPolicy(CachingPolicy cachingPolicy) {
        this.cachingPolicy = cachingPolicy;
        return this;
    }

    public NativeAdRequest setCreativeType(CreativeType creativeType) {
        this.creativeType = creativeType;
        return this;
    }

    public int getMinVideoLength() {
        return minVideoLength;
    }

    public int getMaxVideoLength() {
        return maxVideoLength;
    }
}
