package com.mopub.nativeads;

import com.mopub.common.MoPub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for MoPub's NativeImageHelper (com.mopub:mopub-sdk-native-static). Nothing is fetched:
 * the images count as cached on the main looper, or fail with NETWORK_NO_FILL while
 * MoPub.failLoads is set.
 */
public class NativeImageHelper {
    public interface ImageListener {
        void onImagesCached();

        void onImagesFailedToCache(NativeErrorCode errorCode);
    }

    /**
     * URLs go unfetched; the real helper downloads and caches them.
     */
    public static void preCacheImages(Context context, List<String> imageUrls, final ImageListener imageListener) {
        final boolean fail = MoPub.failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    imageListener.onImagesFailedToCache(NativeErrorCode.NETWORK_NO_FILL);
                } else {
                    imageListener.onImagesCached();
                }
            }
        });
    }
}
