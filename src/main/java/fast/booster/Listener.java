/*
 * Empty callback bodies let subclasses override only the outcomes they handle.
 */
package fast.booster;

public class Listener {
    public void reject(AdConfig reason) {}
    public void accept(AdConfig data) {}
    public void acceptAt(AdConfig data, int clickPos) {}
}
