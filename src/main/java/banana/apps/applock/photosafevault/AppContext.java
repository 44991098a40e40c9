/*
 * Holds the process-wide Android context that the static helpers use to reach system services and
 * preferences.
 */
package banana.apps.applock.photosafevault;

import android.content.Context;

public class AppContext {

	/**
	 * Set in AppLockApplication.onCreate; PrefsStore and AppInfoUtil dereference it, so it is
	 * null-sensitive until that runs.
	 */
	public static Context context;

}
