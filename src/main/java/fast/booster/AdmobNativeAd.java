package fast.booster;

/**
 * An AdMob native ad as a waterfall source under the "am" network: it loads like AmNewNativeAd,
 * but the waterfall checks this type first and gives it its own listeners.
 */
public class AdmobNativeAd extends AmNewNativeAd {

    public AdmobNativeAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Reports "am" where the parent reports "am_new", so logs can tell the two apart.
     */
    @Override
    public String getNetworkName() {
        return "am";
    }
}
