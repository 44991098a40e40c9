/*
 * Watches window changes through the accessibility service and decides when the lock should
 * appear. Each window change updates the shared currentPackage and currentClassName fields. The
 * event is then dropped if it comes from system UI or from the same package as before. A real
 * switch is broadcast as applocker.launched and passed to handlePackageLaunch, which starts
 * LockService for locked packages and for this app itself, and stops it otherwise. lastPackage is
 * what keeps one app from being locked again on every window change inside it.
 */
package banana.apps.applock.photosafevault.engine.lock;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import banana.apps.applock.photosafevault.AppContext;
import banana.apps.applock.photosafevault.AppState;
import banana.apps.applock.photosafevault.b.AppSettings;

public class ForegroundMonitor extends AccessibilityService {

	public static String currentPackage;
	public static String currentClassName;
	
	private String[] launcherKeywords = { "launcher" };
	/**
	 * Starts as a value no package name equals, so the first real switch is never dropped as a
	 * repeat.
	 */
	private String lastPackage = "NONE";
	
	private void handlePackageLaunch(String appPackage) {
		
		Log.i("applock", "launch broadcast taken: " + appPackage);
		
		// This is the same intent instance that LockService reads in onCreate, so the extra set
		// here is what that service sees.
		Intent serviceIntent = LockServiceIntents.lockServiceIntent;
		
		if (AppSettings.isAppLocked(appPackage) || appPackage.equals("banana.apps.applock.photosafevault")) {
			
			Log.i("applock", "locked app detected: " + appPackage);
			
			serviceIntent.putExtra("locked_app", appPackage);
			AppContext.context.startService(serviceIntent);
			
			AppState.lockedApp = appPackage;
			
		} else {
			// Stopping the service runs its onDestroy, which removes any overlay still showing.
			// Moving to an unlocked app therefore drops the lock.
			AppContext.context.stopService(serviceIntent);
		}
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			Log.d("activitytest", "onAccessibilityEvent with window state changed");
			try {
				
				currentPackage = event.getPackageName().toString();
				currentClassName = event.getClassName().toString();
				
				Log.d("switched package", currentPackage);
				Log.d("switched class", currentClassName);
				
				// Repeat events from the package already recorded are ignored, for example a
				// second activity opening inside the same app.
				if (currentPackage == null || currentPackage.isEmpty() || currentPackage.equals(lastPackage) || currentPackage.equals("android") || currentPackage.equals("com.android.systemui")) {
					
				} else {
					if (currentPackage.equals("com.google.android.googlequicksearchbox") && (currentClassName.equals("android.widget.FrameLayout"))) {
						Log.d("applock", "Google Launcher bug fixed automatically.");
					} else if (currentPackage.equals("banana.apps.applock.photosafevault") && currentClassName.equals("com.google.android.gms.ads.AdActivity")) {
						Log.d("applock", "Do not lock adview.");
						AppSettings.resetLockSkip();
					} else if (currentPackage == null || currentPackage.isEmpty() || currentPackage.equals(lastPackage) || currentPackage.equals("android") || currentPackage.equals("com.android.systemui")) {
						Log.d("applock", "Do not lock lock app prompt.");
						AppSettings.resetLockSkip();
					} else if (currentPackage.contains("launcher") && (currentClassName.equals("android.widget.FrameLayout"))) {
						Log.d("applock", "Launcher folder bug detected, don't switch.");
						AppSettings.resetLockSkip();
					} else {
						Intent intent = new Intent();
						intent.setAction("applocker.launched");
						intent.setPackage(getPackageName());
						intent.putExtra("launched_app", currentPackage);
						AppState.launchedApp = currentPackage;
						sendBroadcast(intent);
						handlePackageLaunch(currentPackage);
					}
				}
				
				// Launcher FrameLayout windows, such as an opened folder, leave lastPackage
				// unchanged. With lastPackage at app A, opening a launcher folder and then
				// returning to A yields A again, which matches and is not locked a second time.
				if (currentPackage != null && !currentPackage.isEmpty() && !currentPackage.equals("android") && !currentPackage.equals("com.android.systemui")) {
					if (currentPackage.equals("com.google.android.googlequicksearchbox") && (currentClassName.equals("android.widget.FrameLayout"))) {
						Log.d("applock", "Google Launcher bug fixed automatically.");
					} else if (currentPackage.contains("launcher") && (currentClassName.equals("android.widget.FrameLayout"))) {
						// Do nothing;
					} else {
						lastPackage = currentPackage;
					}
				}

			} catch (Exception ex) {ex.printStackTrace();}
		}

	}

	@Override
	public void onInterrupt() {
		
	}

}
