package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Factory that creates described by it component.
 */
@KeepForSdk
public interface ComponentFactory<T> {
    /**
     * Instantiates the component.
     *
     * @param container that can be used to create dependencies of the component.
     */
    @KeepForSdk
    T create(ComponentContainer container);
}
