/*
 * Deprecated callback with a single completion method that takes no arguments.
 */
package fast.booster;

@Deprecated
public interface OnCompleteListener {
    void onComplete();
}
