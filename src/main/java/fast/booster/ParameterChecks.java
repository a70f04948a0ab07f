package fast.booster;

public class ParameterChecks {

    /**
     * Throws IllegalArgumentException naming the parameter when value is null.
     */
    public static void checkNotNull(Object value, String name) {
        // Only null fails; empty strings and every other value pass.
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
        }
    }
}
