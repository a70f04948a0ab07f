/*
 * Implements get by asking getProvider for the type's provider and returning null when no provider
 * is registered.
 */
package fast.booster;

/**
 * Common functionality for the containers.
 */
abstract class BaseContainer implements ComponentContainer {
  @Override
  public <T> T get(Class<T> type) {
    Provider<T> provider = getProvider(type);

    if (provider == null) {
      return null;
    }
    return provider.get();
  }
}
