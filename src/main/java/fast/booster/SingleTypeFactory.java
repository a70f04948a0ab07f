package fast.booster;

/**
 * Matches only the exact raw type. Subclasses get null from here, unlike TypeHierarchyFactory.
 */
final class SingleTypeFactory implements JsonAdapterFactory {
    final JsonTypeAdapter adapter;
    final Class type;

    SingleTypeFactory(Class class1, JsonTypeAdapter jsontypecreator) {
        type = class1;
        adapter = jsontypecreator;
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer gsoncontext, TypeToken<T> typetoken) {
        if (typetoken.getRawType() == type) {
            return adapter;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // For example "Factory[type=java.lang.Boolean,adapter=...]".
        return (new StringBuilder()).append("Factory[type=").append(type.getName()).
                append(",adapter=").append(adapter).append("]").toString();
    }
}
