package fast.booster;

/**
 * Whether ad loading is blocked for the whole app (ads switched off).
 */
public class SdkState {
    /**
     * Starts false, so ads are allowed until setBlocked(true) is called.
     */
    private static boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }
}
