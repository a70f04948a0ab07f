package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Thrown when a component requires a dependency on a component which has not been registered.
 */
@KeepForSdk
public class MissingDependencyException extends ComponentException {
  /**
   * Thrown by ComponentRuntime when a required interface has no provider.
   */
  @KeepForSdk
  public MissingDependencyException(String description) {
    super(description);
  }
}
