/*
 * Callback that receives an int whenever a watched value changes.
 */
package fast.booster;

public interface IntCallback {
    void onValueChanged(int value);
}
