/*
 * Holds one HeldValue that can be set; this class has no getter for it.
 */
package fast.booster;

public class ValueHolder {
    private HeldValue value;

    public void setValue(HeldValue value) {
        this.value = value;
    }
}
