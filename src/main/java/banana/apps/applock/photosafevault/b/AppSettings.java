/*
 * Typed getters and setters over PrefsStore for the lock settings, the locked-app list and the
 * theme choice. Each call reads or writes the shared preferences directly, so values are never
 * cached here.
 */
package banana.apps.applock.photosafevault.b;

import banana.apps.applock.photosafevault.engine.b.ThemeSettings;

import java.util.Arrays;

public class AppSettings {

	public static boolean isLockEnabled() {
		// Locking is on until something stores false.
		return PrefsStore.getBoolean(PrefKeys.lockEnabledKey, true);
	}

	public static String getLockType() {
		// Without a stored choice the lock type is "pattern_lock".
		return PrefsStore.getString(PrefKeys.lockTypeKey, "pattern_lock");
	}

	public static void setLockType(String lockType) {
		PrefsStore.putString(PrefKeys.lockTypeKey, lockType);
	}

	public static String getPin() {
		// No PIN yet reads as an empty string, not null.
		return PrefsStore.getString(PrefKeys.pinKey, "");
	}

	// The locked apps are stored as one comma-separated list of package names.
	public static boolean isAppLocked(String appPackage) {
		// Matching is on whole entries: with "com.a,com.b" stored, "com.a" is locked but "com" is
		// not.
		return Arrays.asList(PrefsStore.getString(PrefKeys.lockedAppsKey, "").split(",")).contains(appPackage);
	}

	public static boolean isLockSkipped() {
		return PrefsStore.getBoolean(PrefKeys.lockSkipKey, false);
	}

	public static void resetLockSkip() {
		PrefsStore.putBoolean(PrefKeys.lockSkipKey, false);
	}

	public static String getThemeKey() {
		// The theme key name comes from ThemeSettings, not PrefKeys, and falls back to
		// "defaultTheme".
		return PrefsStore.getString(ThemeSettings.themeKey, "defaultTheme");
	}

	public static void setThemeKey(String themeKey) {
		PrefsStore.putString(ThemeSettings.themeKey, themeKey);
	}

	public static void setThemeChanged(boolean changed) {
		PrefsStore.putBoolean(PrefKeys.themeChangedKey, changed);
	}

}
