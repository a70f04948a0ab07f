package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Arrays;
import java.util.List;

/**
 * Exception thrown when a cyclic dependency is detected among components registered in the
 * component system.
 */
@KeepForSdk
public class CyclicDependencyException extends ComponentException {
  private final List<Component<?>> dependencies;

  @KeepForSdk
  public CyclicDependencyException(List<Component<?>> dependencies) {
    // The message lists each component by its toString; the list is stored as passed, not copied.
    super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
    this.dependencies = dependencies;
  }
}
