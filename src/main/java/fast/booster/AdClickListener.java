/*
 * Turns a click event from a native ad view into an opened report on the controller. It picks the
 * AdType from the network name of the controller's current ad at the time of the click, not from
 * the config passed in.
 */
package fast.booster;

class AdClickListener extends Listener {

    AdClickListener(BaseAdController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void accept(AdConfig config) {
        // Nothing is reported when no ad is current, such as after reload has cleared it.
        if (controller.currentAd == null) {
            return;
        }

        // A network name with no case here, a banner name for example, reports nothing.
        switch (controller.currentAd.getNetworkName()) {
            case "fb":
                controller.onAdOpened(AdType.FB_NATIVE);
                break;
            case "da":
                controller.onAdOpened(AdType.DA_NATIVE);
                break;
            case "mp":
                controller.onAdOpened(AdType.MP_NATIVE);
                break;
            case "am":
                controller.onAdOpened(AdType.AM_NATIVE);
                break;
            case "am_new":
                controller.onAdOpened(AdType.AM_NEW_NATIVE);
                break;
        }
    }

    final BaseAdController controller;
}
