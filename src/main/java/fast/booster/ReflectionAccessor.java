/*
 * Picks one accessor when the class loads, the setAccessible-based one before Java 9 and the
 * modern one otherwise, and shares it.
 */
package fast.booster;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
	private static final ReflectionAccessor instance =
			JavaVersion.getMajorJavaVersion() < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();
	public static ReflectionAccessor getInstance() {
		return instance;
	}
	public abstract void makeAccessible(AccessibleObject ao);
}
