/*
 * Matches a requested raw type against two classes and hands back one shared adapter when it is
 * exactly either of them.
 */
package fast.booster;

final class PairTypeFactory implements JsonAdapterFactory {
    final JsonTypeAdapter adapter;
    final Class firstType;
    final Class secondType;

    PairTypeFactory(Class first, Class second, JsonTypeAdapter typeAdapter) {
        firstType = first;
        secondType = second;
        adapter = typeAdapter;
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer serializer, TypeToken<T> typeToken) {
        Class type = typeToken.getRawType();
        // Exact class equality: a subclass of either type does not match and gets null.
        if (type == firstType || type == secondType) {
            return adapter;
        } else {
            return null;
        }
    }

    /**
     * Names the types in constructor order, as in "Factory[type=A+B,adapter=...]".
     */
    @Override
    public String toString() {
        return (new StringBuilder()).append("Factory[type=").append(firstType.getName())
                .append("+").append(secondType.getName()).append(",adapter=").
                        append(adapter).append("]").toString();
    }
}
