package fast.booster;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.women.fast.booster.R;

import android.view.View;

/**
 * A MoPub native source: MoPubNative requests the ad and its static renderer draws it into the
 * small card layout, which MpNativeView shows. The video and Facebook card layouts are kept for
 * the renderers of those ad kinds.
 */
public class MpNativeAd extends NativeAdAdapter {
    private final String adUnitId;
    private NativeSourceListener listener;
    private MoPubNative moPubNative;
    private NativeAd nativeAd;
    private int smallCardLayout;
    private int videoCardLayout;
    private int fbCardLayout;

    public MpNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "mp";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void setListener(NativeSourceListener listener) {
        this.listener = listener;
    }

    public void setSmallCardLayout(int layoutId) {
        this.smallCardLayout = layoutId;
    }

    public void setVideoCardLayout(int layoutId) {
        this.videoCardLayout = layoutId;
    }

    public void setFbCardLayout(int layoutId) {
        this.fbCardLayout = layoutId;
    }

    /**
     * The loaded ad, or null before onLoaded.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void load() throws AdException {
        // Checked before destroy, so a blocked load keeps any earlier ad and request.
        if (SdkState.isBlocked()) {
            throw new AdException(adUnitId, getNetworkName(), "blocked");
        }
        // Releases the previous request and ad first, so at most one of each is held.
        destroy();
        // The status moves from here to 9004 on load or to 9003 on failure.
        status = 9001;
        moPubNative = new MoPubNative(BaseBoostApplication.getInstance(), adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd ad) {
                status = 9004;
                nativeAd = ad;
                // Set before onLoaded, so impressions and clicks of a view bound during that call
                // reach the listener.
                ad.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                        // The listener is read at each event, so it may be set or changed after
                        // load.
                        if (listener != null) {
                            listener.onImpression(MpNativeAd.this);
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClicked(MpNativeAd.this);
                        }
                    }
                });
                if (listener != null) {
                    listener.onLoaded(MpNativeAd.this);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                status = 9003;
                if (listener != null) {
                    // The code is the enum ordinal, so it shifts if the SDK reorders
                    // NativeErrorCode.
                    listener.onFailed(MpNativeAd.this, errorCode.ordinal(), errorCode.toString());
                }
            }
        });
        // Registered before makeRequest so the renderer is in place when the ad arrives.
        // smallCardLayout is read here, so set it before load.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(smallCardLayout)
                .titleId(R.id.adv_sdk_title)
                .textId(R.id.adv_sdk_desc)
                .callToActionId(R.id.adv_sdk_install_dl)
                .build()));
        moPubNative.makeRequest();
    }

    @Override
    public void reset() throws AdException {
        destroy();
    }

    @Override
    public void destroy() throws AdException {
        // The ad goes before the request that produced it. Both fields are nulled, so a second
        // destroy does nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (moPubNative != null) {
            moPubNative.destroy();
            moPubNative = null;
        }
    }
}
