package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Container of all registered components in the platform.
 */
@KeepForSdk
public interface ComponentContainer {
    /**
     * Retrieve an instance of a component.
     *
     * @param anInterface class of the component. It should be one of those specified while
     *                    registering the component.
     */
    @KeepForSdk
    <T> T get(Class<T> anInterface);

    /**
     * Get a {@link Provider} for the given component.
     *
     * @param anInterface class of the component for which to get the provider.
     */
    @KeepForSdk
    <T> Provider<T> getProvider(Class<T> anInterface);
}
