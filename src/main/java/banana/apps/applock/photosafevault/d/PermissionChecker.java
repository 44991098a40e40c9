/*
 * Tells whether the app can draw overlays and whether its ForegroundMonitor accessibility service
 * is switched on.
 */
package banana.apps.applock.photosafevault.d;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import banana.apps.applock.photosafevault.engine.lock.ForegroundMonitor;

public class PermissionChecker {

	public static boolean hasOverlayPermission(Context context) {
		return Settings.canDrawOverlays(context);
	}

	// True when ForegroundMonitor is among the enabled accessibility services.
	public static boolean hasAccessibilityPermission(Context context) {
		// The setting is a colon-separated list of flattened component names, and it is null when
		// no service has ever been enabled.
		String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		ComponentName monitor = new ComponentName(context, ForegroundMonitor.class);
		if (enabledServices != null)
			for (String service : enabledServices.split(":"))
				if (monitor.equals(ComponentName.unflattenFromString(service)))
					return true;
		return false;
	}

}
