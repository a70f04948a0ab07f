package fast.booster;

/**
 * Told when a banner or native loader opens or closes its ad.
 */
public interface SwitchListener {
    /**
     * config belongs to the loader whose ad opened or closed.
     */
    void onOpened(AdConfig config);

    void onClosed(AdConfig config);
}
