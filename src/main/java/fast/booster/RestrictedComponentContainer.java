/*
 * Gives one component a view of a shared container that is limited to the dependencies it
 * declared. Direct dependencies can be fetched with get(), the others only through getProvider(),
 * and any other type throws IllegalArgumentException. A component that publishes events is also
 * allowed Subscriber, which get() wraps in a ScopedPublisher carrying that component's published
 * event types.
 */
package fast.booster;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class RestrictedComponentContainer extends BaseContainer {
    private final ComponentContainer container;
    private final Set<Class<?>> allowedTypes;
    private final Set<Class<?>> allowedProviderTypes;
    private final Set<Class<?>> publishedTypes;

    /**
     * Pairs the container's real Subscriber with the set of event types the component declares it
     * publishes.
     */
    static final class ScopedPublisher implements Subscriber {
        private final Set<Class<?>> publishedTypes;
        private final Subscriber publisher;

        public ScopedPublisher(Set<Class<?>> publishedTypes, Subscriber publisher) {
            this.publishedTypes = publishedTypes;
            this.publisher = publisher;
        }
    }

    RestrictedComponentContainer(Component<?> component, ComponentContainer container) {

        final Set<Class<?>> requiredDependencies = new HashSet<>();
        final Set<Class<?>> requiredProviders = new HashSet<>();
        for (Dependency dependency : component.getDependencies()) {
            if (dependency.isDirect()) {
                requiredDependencies.add(dependency.getAnInterface());
            } else {
                requiredProviders.add(dependency.getAnInterface());
            }
        }
        // Subscriber is added implicitly, so a publishing component can reach it without declaring
        // it as a dependency.
        if (!component.getPublishedEvents().isEmpty()) {
            requiredDependencies.add(Subscriber.class);
        }
        this.allowedTypes = Collections.unmodifiableSet(requiredDependencies);
        this.allowedProviderTypes = Collections.unmodifiableSet(requiredProviders);
        // publishedTypes is kept as the component returns it and is not wrapped as unmodifiable
        // like the other two sets.
        this.publishedTypes = component.getPublishedEvents();
        this.container = container;
    }

    @Override
    public final <T> T get(Class<T> type) {
        if (allowedTypes.contains(type)) {
            Object instance = container.get(type);
            // For example, a publishing component that asks for Subscriber.class receives a
            // ScopedPublisher around the container's instance, not the instance itself.
            if (type.equals(Subscriber.class)) {
                return (T) new ScopedPublisher(publishedTypes, (Subscriber) instance);
            } else {
                return (T) instance;
            }
        }
        throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", type));
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> type) {
        if (allowedProviderTypes.contains(type)) {
            return container.getProvider(type);
        } else {
            throw new IllegalArgumentException(
                    String.format("Requesting Provider<%s> is not allowed.", type));
        }
    }
}
