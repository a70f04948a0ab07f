package fast.booster;

/**
 * The temperature range of the past 24 hours, in metric and imperial units.
 */
public class TemperatureSummary extends BaseEntity {
    @JsonKey(name = "Past24HourRange")
    private Range range;

    public Range getRange() {
        return range;
    }

    /**
     * Each bound carries both metric and imperial values. The weather screen shows the metric
     * ones, maximum first.
     */
    public static class Range extends BaseEntity {
        @JsonKey(name = "Minimum")
        private MetricRecord minimum;
        @JsonKey(name = "Maximum")
        private MetricRecord maximum;

        public MetricRecord getMinimum() {
            return minimum;
        }

        public MetricRecord getMaximum() {
            return maximum;
        }
    }
}
