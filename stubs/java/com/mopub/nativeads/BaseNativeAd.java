package com.mopub.nativeads;

import android.view.View;

/**
 * Stand-in for MoPub's BaseNativeAd (com.mopub:mopub-sdk-native-static): the three hooks a network
 * ad implements.
 */
public abstract class BaseNativeAd {
    public abstract void prepare(View view);

    public abstract void clear(View view);

    public abstract void destroy();
}
