/*
 * Names of the preference entries used in the shared "applock" preferences.
 */
package banana.apps.applock.photosafevault.b;

public class PrefKeys {

	/**
	 * These fields are static but not final, so any code can reassign a key.
	 */
	public static String patternKey = "PATTERN";
	public static String pinKey = "PIN";
	public static String lockTypeKey = "LOCK_TYPE";
	public static String lockEnabledKey = "LOCK_ENABLED";
	public static String lockedAppsKey = "LOCKED_APPS";
	public static String lockSkipKey = "LOCK_SKIP";
	public static String stealthModeKey = "STEALTH_MODE";
	public static String tactileFeedbackKey = "TACTILE_FEEDBACK";
	public static String themeChangedKey = "THEME_CHANGED";

}
