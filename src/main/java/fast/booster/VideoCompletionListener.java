package fast.booster;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.FacebookAdapter;

/**
 * Only playback completion is forwarded. Every other media and fullscreen event is ignored on
 * purpose.
 */
public class VideoCompletionListener implements MediaViewListener {
    final FacebookAdapter.z listener;

    public VideoCompletionListener(FacebookAdapter.z listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // onVideoEnd reaches the native listener of listener.this$0 only when that listener is
        // set. Otherwise completion is dropped.
        if (this.listener.this$0.mNativeListener != null) {
            this.listener.this$0.mNativeListener.onVideoEnd(this.listener.this$0);
        }

    }

    @Override
    public void onPause(MediaView mediaView) {

    }

    @Override
    public void onPlay(MediaView mediaView) {

    }

    @Override
    public void onVolumeChange(MediaView mediaView, float v) {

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
