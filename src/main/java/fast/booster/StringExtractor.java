package fast.booster;

import android.support.annotation.VisibleForTesting;

import java.util.List;

/**
 * Extracts a {@link List} of {@link String}s from a given object.
 *
 * @param <T> The type of object items are extracted from.
 *
 */

@VisibleForTesting interface StringExtractor<T> {

  /**
   * Visible only for tests; returns the strings drawn from the given object.
   */
  List<String> extract(T object);
}
