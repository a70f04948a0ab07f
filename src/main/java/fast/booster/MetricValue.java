package fast.booster;

public class MetricValue extends BaseEntity {
    /**
     * Read from the reply's "Value" key; 0 when absent.
     */
    @JsonKey(name = "Value")
    private double value;

    public double getValue() {
        return value;
    }
}
