package com.mopub.mobileads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for MoPub's full-screen ad activity (com.mopub:mopub-sdk-interstitial): a plain
 * placeholder labelled "Ad".
 */
public class MoPubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Ad");
        setContentView(view);
    }
}
