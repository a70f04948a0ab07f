package fast.booster;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A web-page interstitial ("da"): the page of its url, opened full screen in a screen of the app
 * (FastWebAct). It counts as loaded as soon as it has a url.
 */
public class WebInterstitialAd extends FullScreenAd {
    private final String url;
    private InterstitialAdapterListener listener;

    public WebInterstitialAd(String url) {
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                status = 9004;
                if (listener != null) {
                    listener.onLoaded(WebInterstitialAd.this);
                }
            }
        });
    }

    /**
     * Opens the page in the given screen, which reads it from the "url" extra.
     */
    public void openActivity(Class<?> activity) throws AdException {
        if (status != 9004) {
            throw new AdException(url, getNetworkName(), "not loaded");
        }
        BaseBoostApplication host = BaseBoostApplication.getInstance();
        Intent intent = new Intent(host, activity);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    @Override
    public void show() throws AdException {
        openActivity(FastWebAct.class);
    }
}
