/*
 * Provider that defers creation: each get() calls the component factory again with the stored
 * container, and nothing is cached here.
 */
package fast.booster;

/**
 * lazy call for component dependency
 */
final class ProviderFactory implements Provider {

  public static Provider create(
          ComponentFactory component, final ComponentContainer scope) {
    return new ProviderFactory(component, scope);
  }

  private final ComponentFactory component;
  private final ComponentContainer scope;

  private ProviderFactory(ComponentFactory component, ComponentContainer scope) {
    this.component = component;
    this.scope = scope;
  }

  @Override
  public final Object get() {
    return this.component.create(this.scope);
  }
}
