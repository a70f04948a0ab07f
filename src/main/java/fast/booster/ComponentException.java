package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Base class for component system errors.
 */
@KeepForSdk
public class ComponentException extends RuntimeException {
  /**
   * Unchecked, so callers need no throws clause for container errors.
   */
  @KeepForSdk
  public ComponentException(String description) {
    super(description);
  }
}
