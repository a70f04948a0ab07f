package fast.booster;

final class EnumAdapterFactory implements JsonAdapterFactory {

    EnumAdapterFactory() {
    }

    @Override
    public <T> JsonTypeAdapter<T> create(JsonSerializer gsoncontext, TypeToken<T> typetoken) {
        Class class1 = typetoken.getRawType();
        // Non-enum types and the bare Enum class get no adapter.
        if (!Enum.class.isAssignableFrom(class1) || class1 == Enum.class) {
            return null;
        }
        // A constant with its own body is an anonymous subclass whose isEnum() is false, so its
        // declaring enum is used.
        if (!class1.isEnum()) {
            class1 = class1.getSuperclass();
        }
        return new TypeAdapters.EnumTypeAdapter(class1);
    }
}
