/*
 * Reports a banner as opened on the first global layout of its view, mapping the banner's network
 * name to an AdType. getBannerView registers a new instance each time it hands out the banner's
 * view.
 */
package fast.booster;

import android.view.View;
import android.view.ViewTreeObserver;

class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    BannerLayoutListener(BaseAdController controller, View view, BannerAd banner) {
        super();
        this.controller = controller;
        this.view = view;
        this.banner = banner;
    }

    @Override
    public void onGlobalLayout() {
        // It unregisters itself before reporting, so each registration yields one open report
        // rather than one per later layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A network name without a case here reports nothing.
        switch (banner.getNetworkName()) {
            case "am":
                controller.onAdOpened(AdType.AM_BANNER);
                break;
            case "am_new":
                controller.onAdOpened(AdType.AM_NEW_BANNER);
                break;
            case "mp":
                controller.onAdOpened(AdType.MP_BANNER);
                break;
        }
    }

    final BaseAdController controller;
    final View view;
    final BannerAd banner;
}
