package fast.booster;

/**
 * Returns the same adapter for either of two exact raw types. Subclasses of either are not
 * matched.
 */
final class PairTypeFactory implements JsonAdapterFactory {
    final JsonTypeAdapter adapter;
    final Class firstType;
    final Class secondType;

    PairTypeFactory(Class class1, Class class2, JsonTypeAdapter jsontypecreator) {
        firstType = class1;
        secondType = class2;
        adapter = jsontypecreator;
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer gsoncontext, TypeToken<T> typetoken) {
        Class class1 = typetoken.getRawType();
        if (class1 == firstType || class1 == secondType) {
            return adapter;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // Prints the types in constructor order, for example "Factory[type=A+B,...]".
        return (new StringBuilder()).append("Factory[type=").append(firstType.getName())
                .append("+").append(secondType.getName()).append(",adapter=").
                        append(adapter).append("]").toString();
    }
}
