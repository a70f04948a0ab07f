package fast.booster;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * Used from Java 9 on: gson's helper, which names the member when access is refused.
 */
final class ModernReflectionAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject ao) {
        // When access is refused, gson's helper throws with the member named.
        ReflectionHelper.makeAccessible(ao);
    }
}
