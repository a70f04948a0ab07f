package fast.booster;

import com.google.gson.TypeAdapter;

/**
 * Base of the JSON adapters: gson's TypeAdapter under the name the adapters extend.
 */
public abstract class JsonTypeAdapter<T> extends TypeAdapter<T> {
}
