/*
 * Wraps one private SharedPreferences file, looked up again on every call.
 */
package banana.apps.applock.photosafevault.b;

import android.content.Context;
import android.content.SharedPreferences;

import banana.apps.applock.photosafevault.AppContext;

public class PrefsStore {

	private static SharedPreferences prefs() {
		// Needs AppContext.context to be set first, which AppLockApplication does at startup.
		return AppContext.context.getSharedPreferences("applock", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defaultValue) {
		return prefs().getString(key, defaultValue);
	}

	public static void putString(String key, String value) {
		// apply() saves asynchronously; the in-memory value is visible to the next read at once.
		prefs().edit().putString(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

}
