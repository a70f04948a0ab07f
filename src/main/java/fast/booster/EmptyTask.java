/*
 * LoadOptions subtype that adds nothing to LoadOptions.
 */
package fast.booster;

public class EmptyTask  extends LoadOptions {
}
