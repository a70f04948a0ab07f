package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

/**
 * Interface for the classes that provide components.
 */
@KeepForSdk
public interface ComponentRegistrar {
    /**
     * Returns the list of components that must be made available in the container.
     */
    @KeepForSdk
    List<Component<?>> getComponents();
}
