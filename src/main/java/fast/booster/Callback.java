/*
 * A single no-argument action that callers run through execute.
 */
package fast.booster;

interface Callback {
    void execute();
}
