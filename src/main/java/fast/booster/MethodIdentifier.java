/*
 * A method annotation that carries one long id and is kept at run time, so reflection can read it
 * from the method.
 */
package fast.booster;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodIdentifier {
    long id();
}
