/*
 * Supplies an EnumTypeAdapter for any enum type and returns null for every other type, including
 * Enum itself.
 */
package fast.booster;

final class EnumAdapterFactory implements JsonAdapterFactory {

    EnumAdapterFactory() {
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer serializer, TypeToken<T> typeToken) {
        Class type = typeToken.getRawType();
        if (!Enum.class.isAssignableFrom(type) || type == Enum.class) {
            return null;
        }
        // A constant with a body is an anonymous subclass, and its superclass is the enum itself.
        if (!type.isEnum()) {
            type = type.getSuperclass();
        }
        return new TypeAdapters.EnumTypeAdapter(type);
    }
}
