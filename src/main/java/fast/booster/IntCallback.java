package fast.booster;

/**
 * Receives the new int each time the value changes.
 */
public abstract interface IntCallback {
    void onValueChanged(int value);
}
