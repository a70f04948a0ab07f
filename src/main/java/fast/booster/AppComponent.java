package fast.booster;

import java.util.HashMap;
import java.util.Map;

/**
 * A lazy factory of the application's parts: each class is created once, through create, and
 * kept.
 */
public class AppComponent {

    protected BaseBoostApplication application;

    private final Map<Class<?>, Object> instances = new HashMap<>();

    public AppComponent(BaseBoostApplication application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        Object value = instances.get(type);
        // A null from create is not stored, so each get of an unknown class calls create again.
        if (value == null) {
            value = create(type, type.getName());
            if (value != null) {
                instances.put(type, value);
            }
        }
        // The cast holds only while create returns an instance of the class it was asked for.
        return (T) value;
    }

    /**
     * Creates the part of the given class; null for a class this factory does not know.
     */
    protected <T> T create(Class<T> type, String className) {
        return null;
    }
}
