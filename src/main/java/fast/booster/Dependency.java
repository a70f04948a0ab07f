package fast.booster;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Dependency of a component on a class (interface.)
 *
 * <p>Dependency describes that {@code Component} requires class of a type specified. If a component
 * has a required dependency, a component must be registered that provides the interface specified.
 */
@KeepForSdk
public final class Dependency {
    private final Class<?> anInterface;
    private final int requiredness;
    private final int directness;

    /**
     * Only required() creates instances, so every Dependency is currently required and direct.
     */
    private static final int REQUIRED = 1;

    private static final int DIRECT = 0;

    private Dependency(Class<?> anInterface, int requiredness, int directness) {
        // A null interface fails here at construction rather than later during lookup.
        this.anInterface = Preconditions.checkNotNull(anInterface, "Null dependency anInterface.");
        this.requiredness = requiredness;
        this.directness = directness;
    }

    /**
     * Creates a required dependency on an interface.
     */
    @KeepForSdk
    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, REQUIRED, DIRECT);
    }

    public final Class<?> getAnInterface() {
        return anInterface;
    }

    /**
     * Whether the dependency is required.
     */
    public final boolean isRequired() {
        return requiredness == REQUIRED;
    }

    /**
     * Whether the dependency is direct.
     */
    public final boolean isDirect() {
        return directness == DIRECT;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Dependency) {
            Dependency other = (Dependency) o;
            // Classes are compared by reference, so the same class loaded by two class loaders
            // counts as different.
            return anInterface == other.anInterface
                    && requiredness == other.requiredness
                    && directness == other.directness;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields that equals compares, so equal dependencies always hash alike.
        return ((anInterface.hashCode() ^ 1000003) * 1000003 ^ requiredness) * 1000003 ^ directness;
    }

    @Override
    public final String toString() {
        return "Dependency{"
                + "anInterface="
                + anInterface
                + ", required="
                + (requiredness == REQUIRED)
                + ", direct="
                + (directness == DIRECT)
                + "}";
    }


}
