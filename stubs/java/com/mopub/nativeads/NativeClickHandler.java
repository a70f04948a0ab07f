package com.mopub.nativeads;

import android.content.Context;

/**
 * Stand-in for MoPub's NativeClickHandler (com.mopub:mopub-sdk-native-static); the adapter only
 * constructs it.
 */
public class NativeClickHandler {
    public NativeClickHandler(Context context) {
    }
}
