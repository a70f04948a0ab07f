package fast.booster;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A component of the container: the interfaces it provides, what it depends on and the factory
 * that creates it.
 */
public final class Component<T> {
    private final Set<Class<? super T>> providedInterfaces;
    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final Set<Class<?>> publishedEvents;

    private Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies,
                      ComponentFactory<T> factory, Set<Class<?>> publishedEvents) {
        // The sets are wrapped, not copied, so the getters cannot change them but the caller's own
        // sets still can.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }

    /**
     * A lazy component with no dependencies that always gives the instance.
     */
    @SafeVarargs
    public static <T> Component<T> of(T instance, Class<T> anInterface,
                                      Class<? super T>... additionalInterfaces) {
        Set<Class<? super T>> interfaces = new HashSet<>();
        interfaces.add(anInterface);
        // Duplicates of anInterface among the extras collapse into one entry.
        Collections.addAll(interfaces, additionalInterfaces);
        // With no dependencies, it never has to come after another component in CycleDetector's
        // order.
        return new Component<T>(interfaces, new HashSet<Dependency>(),
                (ComponentFactory<T>) ConstantFactory.of(instance), new HashSet<Class<?>>());
    }

    static <T> T getValue(T value) {
        return value;
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Set<Class<?>> getPublishedEvents() {
        return publishedEvents;
    }

    /**
     * Every component is lazy, in debug builds too.
     */
    public boolean isEager() {
        return false;
    }

    public boolean isEagerInDebug() {
        return false;
    }
}
