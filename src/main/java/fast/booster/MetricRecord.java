/*
 * Holds two MetricValue readings, annotated with the JSON keys "Metric" and "Imperial", exposed
 * through getters only.
 */
package fast.booster;

public class MetricRecord extends BaseEntity {
    @JsonKey(name = "Metric")
    private MetricValue metric;

    public MetricValue getMetric() {
        return this.metric;
    }

    @JsonKey(name = "Imperial")
    private MetricValue imperial;

    public MetricValue getImperial() {
        return this.imperial;
    }
}
