/*
 * Grants reflective access via setAccessible; ReflectionAccessor selects it below Java 9.
 */
package fast.booster;

import java.lang.reflect.AccessibleObject;

final class LegacyReflectionAccessor extends ReflectionAccessor {

	@Override
	public void makeAccessible(AccessibleObject ao) {
		ao.setAccessible(true);
	}
}
