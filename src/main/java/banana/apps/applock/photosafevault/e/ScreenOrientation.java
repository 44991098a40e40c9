/*
 * Fixes the lock screen orientation and restarts an activity.
 */
package banana.apps.applock.photosafevault.e;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ScreenOrientation {

	// The lock overlay is always shown upright.
	public static int getScreenOrientation() {
		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	public static void restartActivity(Activity activity) {
		activity.finish();
		// finish() comes first and the same intent is relaunched, so a fresh instance replaces the
		// old one.
		activity.startActivity(activity.getIntent());
	}

}
