/*
 * Builds a component container. The constructor collects an event-bus component, every registrar's
 * components and any extra components, orders them with CycleDetector.sort and registers one
 * DoubleCheckProvider per component. It then checks that every required dependency has a provider.
 * initializeEagerComponents requests eager components and drains the event queue; getProvider and
 * the inherited get read the shared providers map.
 */
package fast.booster;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Default implementation of {@code ComponentContainer}.
 */
public final class ComponentRuntime extends BaseContainer {
  private final EventBus eventBus;
  private final List<Component<?>> components;
  /**
   * Keyed by provided interface; a component with several interfaces maps each one to the same
   * provider, and a later component providing the same interface replaces the earlier entry.
   */
  private final Map<Class<?>, DoubleCheckProvider<?>> providers = new HashMap<>();

  public ComponentRuntime(
      Executor defaultExecutor,
      Iterable<ComponentRegistrar> registrars,
      Component<?>... additionalComponents) {
    eventBus = new EventBus(defaultExecutor);
    List<Component<?>> components = new ArrayList<>();
    // Added so other components can declare dependencies on EventBus, Publisher or Subscriber.
    components.add(Component.of(eventBus, EventBus.class, Publisher.class, Subscriber.class));

    for (ComponentRegistrar registrar : registrars) {
      components.addAll(registrar.getComponents());
    }

    Collections.addAll(components, additionalComponents);
    this.components = Collections.unmodifiableList(CycleDetector.sort(components));
    for (Component<?> component: this.components) {
      registerComponent(component);
    }
    // Runs only after every component is registered, so a dependency is found wherever its
    // provider sits in the sorted list.
    validateDependencies();
  }

  private void validateDependencies() {
    for (Component<?> component : components) {
      for (Dependency dependency : component.getDependencies()) {
        // Optional dependencies pass even when nothing provides them.
        if (dependency.isRequired() && !providers.containsKey(dependency.getAnInterface())) {
          throw new MissingDependencyException(String.format(
              "Unsatisfied dependency for component %s: %s",
              component,
              dependency.getAnInterface()));
        }
      }
    }
  }

  private <T> void registerComponent(Component<T> component) {
    // Each provider receives a RestrictedComponentContainer built for this component rather than
    // the runtime itself.
    DoubleCheckProvider<T> provider =
        new DoubleCheckProvider<>(component.getFactory(), new RestrictedComponentContainer(component, this));
    for (Class<? super T> type : component.getProvidedInterfaces()) {
      providers.put(type, provider);
    }
  }

  public final void initializeEagerComponents(boolean isDefaultApp) {
    for (Component<?> component : components) {
      // The first provided interface stands for the component, and get on it runs its provider;
      // eager-in-debug components are requested only when isDefaultApp is true.
      if (component.isEager() || (component.isEagerInDebug() && isDefaultApp)) {
        get(component.getProvidedInterfaces().iterator().next());
      }
    }

    // Drained only after all eager components have been requested.
    eventBus.drainQueue();
  }

  @Override
  public final <T> Provider<T> getProvider(Class<T> anInterface) {
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Unchecked cast; an unregistered interface yields null, which BaseContainer.get turns into a
    // null result.
    return (Provider<T>) providers.get(anInterface);
  }
}
