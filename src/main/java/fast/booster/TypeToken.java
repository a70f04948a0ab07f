/*
 * Holds a generic Type, canonicalized, with its raw class and a cached hash, and compares tokens
 * by that type. An anonymous subclass such as new TypeToken<List<String>>() {} records
 * List<String> from its superclass's type argument.
 */
package fast.booster;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    final Type runtimeType;

    final Class<? super T> rawType;

    final int hash;

    protected TypeToken() {
        this.runtimeType = getSuperclassTypeArgument(getClass());
        this.rawType = (Class<? super T>) TypeUtils.getRawType(runtimeType);
        this.hash = runtimeType.hashCode();
    }

    TypeToken(Type type) {
        // A null type is rejected before canonicalizing.
        this.runtimeType = TypeUtils.canonicalize(Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) TypeUtils.getRawType(runtimeType);
        this.hash = runtimeType.hashCode();
    }

    /**
     * A wildcard token, since an arbitrary Type gives no compile-time argument.
     */
    public static TypeToken<?> of(Type type) {
        return new TypeToken<Object>(type);
    }
    static Type getSuperclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass naming no type argument has a plain Class here and is rejected.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<T>(type);
    }


    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return runtimeType;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares only the stored types, so tokens built by a subclass and by of() for the same
        // type can be equal.
        return o instanceof TypeToken
                && TypeUtils.equals(runtimeType, ((TypeToken<?>) o).runtimeType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(runtimeType);
    }
}
