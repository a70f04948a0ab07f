package fast.booster;

/**
 * Torch states reported by a BaseFlashlight.
 */
public enum FlashState {
    /**
     * UNAVAILABLE is its own state, distinct from SWITCHED_OFF.
     */
    SWITCHED_ON, SWITCHED_OFF, UNAVAILABLE
}
