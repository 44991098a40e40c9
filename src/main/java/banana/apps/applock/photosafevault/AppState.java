/*
 * Shared static slots for the package names of the locked, launched and unlocked apps.
 */
package banana.apps.applock.photosafevault;

public class AppState {

	public static String lockedApp;
	public static String launchedApp;
	public static String unlockedApp;

}
