package fast.booster;

/**
 * Creates the adapter for a type, or returns null when the type is not its own.
 */
public interface JsonAdapterFactory {
    <T> JsonTypeAdapter<T> create(JsonSerializer serializer, TypeToken<T> typeToken);
}
