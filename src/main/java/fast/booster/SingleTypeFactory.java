/*
 * Hands out one fixed adapter only for requests whose raw type is exactly the given class; every
 * other type, subclasses included, gets null.
 */
package fast.booster;

final class SingleTypeFactory implements JsonAdapterFactory {
    final JsonTypeAdapter adapter;
    final Class type;

    SingleTypeFactory(Class exactType, JsonTypeAdapter typeAdapter) {
        type = exactType;
        adapter = typeAdapter;
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer serializer, TypeToken<T> typeToken) {
        if (typeToken.getRawType() == type) {
            return adapter;
        } else {
            return null;
        }
    }

    /**
     * Produces text such as "Factory[type=java.util.Locale,adapter=...]".
     */
    @Override
    public String toString() {
        return (new StringBuilder()).append("Factory[type=").append(type.getName()).
                append(",adapter=").append(adapter).append("]").toString();
    }
}
