package fast.booster;

/**
 * Matches baseType and every subtype. The wrapper checks that each value read is of the requested
 * subtype.
 */
final class TypeHierarchyFactory implements JsonAdapterFactory {

    final JsonTypeAdapter adapter;
    final Class baseType;

    TypeHierarchyFactory(Class class1, JsonTypeAdapter typeAdapter) {
        baseType = class1;
        adapter = typeAdapter;
    }

    @Override
    public <T2> JsonTypeAdapter<T2> create(JsonSerializer gsoncontext, TypeToken<T2> typetoken) {
        Class class2 = typetoken.getRawType();
        if (!baseType.isAssignableFrom(class2)) {
            return null;
        } else {
            return new HierarchyAdapter(this, class2);
        }
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Factory[typeHierarchy=").append(baseType.getName()).
                append(",adapter=").append(adapter).append("]").toString();
    }

}
