/*
 * Serves a base class and all of its subtypes through one shared adapter.
 */
package fast.booster;

final class TypeHierarchyFactory implements JsonAdapterFactory {

    final JsonTypeAdapter adapter;
    final Class baseType;

    TypeHierarchyFactory(Class hierarchyType, JsonTypeAdapter typeAdapter) {
        baseType = hierarchyType;
        adapter = typeAdapter;
    }

    /**
     * Each matching request gets a new HierarchyAdapter bound to the exact requested class, so
     * values read for a subtype are checked against it. Unrelated types get null.
     */
    @Override
    public <T2> JsonTypeAdapter<T2> create(JsonSerializer serializer, TypeToken<T2> typeToken) {
        Class type = typeToken.getRawType();
        if (!baseType.isAssignableFrom(type)) {
            return null;
        } else {
            return new HierarchyAdapter(this, type);
        }
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Factory[typeHierarchy=").append(baseType.getName()).
                append(",adapter=").append(adapter).append("]").toString();
    }

}
