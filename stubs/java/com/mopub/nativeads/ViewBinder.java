package com.mopub.nativeads;

/**
 * Stand-in for MoPub's ViewBinder (com.mopub:mopub-sdk-native-static): the layout and the ids of
 * the views a static native ad is rendered into.
 */
public class ViewBinder {
    final int layoutId;
    final int titleId;
    final int textId;
    final int callToActionId;

    private ViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.callToActionId = builder.callToActionId;
    }

    /**
     * Unlike MoPub's builder, this one has no setters for image, icon or extras ids.
     */
    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public final Builder titleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public final Builder textId(int textId) {
            this.textId = textId;
            return this;
        }

        public final Builder callToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        public final ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
