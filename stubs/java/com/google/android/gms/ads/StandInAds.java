package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the Google Mobile Ads stand-in (not an SDK class): posts a load's answer on the main
 * looper and makes the placeholder view labelled "Ad".
 */
public final class StandInAds {
    private StandInAds() {
    }

    /**
     * Runs loaded or failed(ERROR_CODE_NO_FILL) on the main looper, as MobileAds.failLoads says
     * at the time of the load.
     */
    public static void answer(final Runnable loaded, final FailCallback failed) {
        final boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    failed.onFailed(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loaded.run();
                }
            }
        });
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 224, 130));
        return view;
    }

    public interface FailCallback {
        void onFailed(int errorCode);
    }
}
