package fast.booster;

/**
 * Empty defaults let subclasses override only the callbacks they need.
 */
public class Listener {
    public void reject(CallbackData reason) {}
    public void accept(CallbackData data) {}
    public void acceptAt(CallbackData data, int clickPos) {}
}
