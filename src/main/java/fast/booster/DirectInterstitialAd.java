package fast.booster;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * A direct interstitial ("da"): the page of its url shown full screen in a window over whatever is
 * on screen (needs the overlay permission). Any key, back among them, closes it.
 */
public class DirectInterstitialAd extends FullScreenAd {
    private final String url;
    private InterstitialAdapterListener listener;
    private View overlay;

    public DirectInterstitialAd(String url) {
        this.url = url;
    }

    @Override
    public void setListener(InterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getNetworkName() {
        return "da";
    }

    @Override
    public String getAdUnitId() {
        return url;
    }

    /**
     * Starts the load; the result arrives on the main looper.
     */
    public void start() throws AdException {
        load();
        if (TextUtils.isEmpty(url)) {
            throw new AdException(url, getNetworkName(), "no url");
        }
        // Posting makes onLoaded arrive on the main looper after start returns, never inside the
        // call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 9004 marks the ad as loaded. Show accepts only this status, and close sets it
                // back to 0.
                status = 9004;
                if (listener != null) {
                    listener.onLoaded(DirectInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public void show() throws AdException {
        // A second show while the window is still up is refused.
        if (status != 9004 || overlay != null) {
            throw new AdException(url, getNetworkName(), "not loaded");
        }
        Context context = BaseBoostApplication.getInstance();
        WebView page = new WebView(context);
        page.loadUrl(url);
        page.setFocusableInTouchMode(true);
        page.setOnKeyListener(new DismissKeyListener(this));
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0, PixelFormat.OPAQUE);
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(page, params);
        } catch (RuntimeException e) {
            // String.valueOf turns a missing message into the text "null", so the exception always
            // carries a reason.
            throw new AdException(url, getNetworkName(), String.valueOf(e.getMessage()));
        }
        // Set only after addView succeeds, so a failed add leaves the ad showable again.
        overlay = page;
        page.requestFocus();
        if (listener != null) {
            listener.onShown(this);
        }
    }

    /**
     * Removes the window; reports the close once.
     */
    public void close() {
        if (overlay == null) {
            return;
        }
        Context context = BaseBoostApplication.getInstance();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        // Clearing overlay makes a second close return early, so onClosed is reported once.
        overlay = null;
        status = 0;
        if (listener != null) {
            listener.onClosed(this);
        }
    }
}
