package fast.booster;

/**
 * A double carried as a message object.
 */
public class DoubleValue {
    /**
     * Final, so the value cannot change after the object has been sent.
     */
    private final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
