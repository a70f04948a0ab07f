package fast.booster;

/**
 * Base of the objects whose annotated methods a ServiceCall runs: the source they read from and
 * the application.
 */
public class BaseConfigLoader {
    protected Object source;
    protected BaseBoostApplication context;

    /**
     * Both are kept as given and read directly by subclasses.
     */
    public BaseConfigLoader(Object source, BaseBoostApplication context) {
        this.source = source;
        this.context = context;
    }
}
