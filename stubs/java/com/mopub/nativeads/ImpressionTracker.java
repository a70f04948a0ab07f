package com.mopub.nativeads;

import android.content.Context;

/**
 * Stand-in for MoPub's ImpressionTracker (com.mopub:mopub-sdk-native-static); the adapter only
 * constructs it.
 */
public class ImpressionTracker {
    public ImpressionTracker(Context context) {
    }
}
