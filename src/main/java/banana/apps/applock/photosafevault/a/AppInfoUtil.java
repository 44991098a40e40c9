/*
 * Looks up an installed app's icon and label through the PackageManager of the shared AppContext.
 */
package banana.apps.applock.photosafevault.a;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import banana.apps.applock.photosafevault.AppContext;

public class AppInfoUtil {

	public static Drawable getAppIcon(String appPackage) {
		PackageManager packageManager = AppContext.context.getPackageManager();
		try {
			return packageManager.getApplicationIcon(appPackage);
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown or uninstalled package still gets an icon: the system default activity
			// icon.
			return packageManager.getDefaultActivityIcon();
		}
	}

	public static String getAppName(String appPackage) {
		PackageManager packageManager = AppContext.context.getPackageManager();
		try {
			return packageManager.getApplicationLabel(packageManager.getApplicationInfo(appPackage, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			// If the package can't be found, the package name itself serves as the label, so
			// callers always get a non-null string.
			return appPackage;
		}
	}

}
