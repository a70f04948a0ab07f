package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's MediaViewListener: a media view's video events.
 */
public interface MediaViewListener {
    void onComplete(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onPlay(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);
}
