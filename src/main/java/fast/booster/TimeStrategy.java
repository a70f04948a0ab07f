/*
 * Static store for two long values in the time_strategy preferences file; init must run before any
 * getter or setter, because preferences stays null until then.
 */
package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

public class TimeStrategy {

	private static SharedPreferences preferences;

	public static long getLastSysElapsedTime() {
		// Returns 0 when nothing has been saved.
		return preferences.getLong("art_last_sys_elap_time", 0);
	}

	public static void setLastSysElapsedTime(long lastSysElapsedTime) {
		// apply returns before the value reaches disk.
		preferences.edit().putLong("art_last_sys_elap_time", lastSysElapsedTime).apply();
	}

	//app used time
	public static long getAppUsedTime() {
		return preferences.getLong("art_app_used_time", 0);
	}

	public static void setAppUsedTime(long appUsedTime) {
		preferences.edit().putLong("art_app_used_time", appUsedTime).apply();
	}

	static void init(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("time_strategy", Context.MODE_PRIVATE);
	}

}
