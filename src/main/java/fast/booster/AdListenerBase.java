/*
 * Adds no members, so any AdListenerBase can be passed wherever RequestOptions is expected.
 */
package fast.booster;

public interface AdListenerBase extends RequestOptions {
}
