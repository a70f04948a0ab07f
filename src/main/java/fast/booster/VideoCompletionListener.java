/*
 * Listens to a Facebook MediaView and acts only on playback completion, which it forwards as
 * onVideoEnd on the native listener of mapper.this$0. Pause, play, volume and fullscreen events
 * are ignored.
 */
package fast.booster;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.FacebookAdapter;

public class VideoCompletionListener implements MediaViewListener {
    final FacebookAdapter.z mapper;

    public VideoCompletionListener(FacebookAdapter.z mapper) {
        this.mapper = mapper;
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // onVideoEnd reaches the native mapper of mapper.this$0 only when that mapper is
        // set. Otherwise completion is dropped.
        if (this.mapper.this$0.mNativeListener != null) {
            this.mapper.this$0.mNativeListener.onVideoEnd(this.mapper.this$0);
        }

    }

    /**
     * These empty overrides only satisfy MediaViewListener, and none of these events is passed on.
     */
    @Override
    public void onPause(MediaView mediaView) {

    }

    @Override
    public void onPlay(MediaView mediaView) {

    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {

    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {

    }
}
