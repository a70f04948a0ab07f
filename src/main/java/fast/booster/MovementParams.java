/*
 * Entity with a direction and a speed field, tagged with the names "Direction" and "Speed"; only
 * getters are exposed.
 */
package fast.booster;

public class MovementParams extends BaseEntity {
    @FieldName(name = "Direction")
    private DegreeInfo direction;
    @FieldName(name = "Speed")
    private MetricRecord speed;

    public DegreeInfo getDirection()
    {
        return direction;
    }

    public MetricRecord getSpeed()
    {
        return speed;
    }
}
