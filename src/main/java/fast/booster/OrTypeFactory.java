/*
 * Returns one shared adapter when the requested raw type is exactly either of two classes, and
 * null otherwise.
 */
package fast.booster;

final class OrTypeFactory implements JsonAdapterFactory {
    final JsonTypeAdapter adapter;
    final Class firstType;
    final Class secondType;

    OrTypeFactory(Class first, Class second, JsonTypeAdapter typeAdapter) {
        firstType = first;
        secondType = second;
        adapter = typeAdapter;
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer serializer, TypeToken<T> typeToken) {
        Class type = typeToken.getRawType();
        // Identity comparison, so a subclass of either type gets null.
        if (type == firstType || type == secondType) {
            return adapter;
        } else {
            return null;
        }
    }

    /**
     * Lists the second type before the first, as in "Factory[type=B+A,adapter=...]".
     */
    @Override
    public String toString() {
        return (new StringBuilder()).append("Factory[type=").append(secondType.getName()).
                append("+").append(firstType.getName()).append(",adapter=").append(adapter).
                append("]").toString();
    }
}
