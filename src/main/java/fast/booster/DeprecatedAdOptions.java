/*
 * Empty marker interface, marked deprecated, that declares no methods at all.
 */
package fast.booster;

@Deprecated
public interface DeprecatedAdOptions {
}
