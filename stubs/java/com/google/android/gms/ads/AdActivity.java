package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' AdActivity: the full-screen placeholder labelled "Ad" an
 * interstitial shows; a tap or back closes it, and its ad's listener hears onAdClosed.
 */
public class AdActivity extends Activity {
    static AdListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.View view = StandInAds.placeholder(this);
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdListener closed = listener;
        listener = null;
        if (closed != null && isFinishing()) {
            closed.onAdClosed();
        }
    }
}
