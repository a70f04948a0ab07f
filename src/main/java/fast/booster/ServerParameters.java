package fast.booster;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base of the deprecated mediation server parameters: subclasses mark their fields with
 * {@link Parameter}, naming the server key and whether it is required.
 */
@Deprecated
public abstract class ServerParameters {
    /**
     * Runtime retention keeps the annotation readable through reflection.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Parameter {
        String name();

        /**
         * A field whose annotation leaves out required counts as required.
         */
        boolean required() default true;
    }
}
