/*
 * ReferrerBase subclass that adds no members.
 */
package fast.booster;

public class MeasureFastReferrer extends ReferrerBase {
}
