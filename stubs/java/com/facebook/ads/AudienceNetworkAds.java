package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network's AudienceNetworkAds: initialize answers success on the
 * main looper, or failure while {@link #failLoads} is set. Every stand-in load of this SDK answers
 * on the main looper with a placeholder ad, or no fill while {@link #failLoads} is set.
 */
public class AudienceNetworkAds {
    /** When true, the following loads of every Facebook stand-in fail with no fill. */
    public static boolean failLoads = false;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withMediationService(String mediationService) {
            return this;
        }

        public InitSettingsBuilder withPlacementIds(List<String> placementIds) {
            return this;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is read from the mediation service or placement ids given to the builder; the
         * real initialization hands them to the SDK.
         */
        public void initialize() {
            final InitListener target = listener;
            final boolean success = !failLoads;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (target == null) {
                        return;
                    }
                    target.onInitialized(new InitResult() {
                        @Override
                        public boolean isSuccess() {
                            return success;
                        }

                        @Override
                        public String getMessage() {
                            return success ? "ok" : "failed";
                        }
                    });
                }
            });
        }
    }
}
