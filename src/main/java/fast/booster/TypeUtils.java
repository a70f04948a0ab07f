package fast.booster;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * The type helpers TypeToken uses, taken from gson.
 */
final class TypeUtils {

    private TypeUtils() {
    }

    /**
     * Converts a Type into gson's own forms, so equals and hashCode agree across different Type
     * sources.
     */
    static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    static boolean equals(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
