package fast.booster;

/**
 * The kind of ad a controller reports in its open, close and failure hooks: network plus format.
 */
public enum AdType {
    /**
     * Constant names go into the failure label as scene_TYPE_code, so renaming one changes the
     * logged labels.
     */
    AM_BANNER,
    AM_NEW_BANNER,
    AM_NATIVE,
    AM_NEW_NATIVE,
    AM_INTERSTITIAL,
    AM_NEW_INTERSTITIAL,
    AM_REWARD,
    AM_NEW_REWARD,
    FB_NATIVE,
    DA_NATIVE,
    MP_BANNER,
    MP_NATIVE,
    MP_INTERSTITIAL,
    FT_INTERSTITIAL,
    FT_REWARD,
    WEB_INTERSTITIAL
}
