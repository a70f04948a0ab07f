package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's MediaView: an empty frame that keeps its listener.
 */
public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
