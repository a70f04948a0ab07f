package fast.booster;

/**
 * Minimum and maximum of a forecast day.
 */
public class Temperature extends BaseEntity {
    /**
     * The weather screen's day rows show these as the minimum, then the maximum.
     */
    @JsonKey(name = "Minimum")
    private MetricValue minimum;
    @JsonKey(name = "Maximum")
    private MetricValue maximum;

    public MetricValue getMinimum() {
        return minimum;
    }

    public MetricValue getMaximum() {
        return maximum;
    }
}
