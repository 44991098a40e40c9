/*
 * Robolectric tests that drive the lock flow from end to end. They cover ForegroundMonitor
 * reacting to window changes, LockService showing a PIN or pattern overlay through the window
 * manager, unlocking, resetting a forgotten pattern, and StartUpActivity asking for missing
 * permissions. Overlays are read back from the shadow window manager. Started services, activities
 * and broadcasts are read from the shadow application. Settings are stored through PrefsStore and
 * AppSettings before the lock service is created.
 */
package banana.apps.applock.photosafevault.engine.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import banana.apps.applock.photosafevault.AppContext;
import banana.apps.applock.photosafevault.AppState;
import banana.apps.applock.photosafevault.R;
import banana.apps.applock.photosafevault.activities.ResetPatternActivity;
import banana.apps.applock.photosafevault.activities.StartUpActivity;
import banana.apps.applock.photosafevault.b.AppSettings;
import banana.apps.applock.photosafevault.b.PrefKeys;
import banana.apps.applock.photosafevault.b.PrefsStore;
import banana.apps.applock.photosafevault.locksystem.lockpattern.widget.LockPatternView;
import banana.apps.applock.photosafevault.locksystem.pin.PinView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	/**
	 * Records started and stopped services, started activities and sent broadcasts; the getNext
	 * calls consume entries, so each test reads them in the order they were produced.
	 */
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

	private static List<View> overlays() {
		// Returns the views added through the window manager in the order they were added; an
		// empty list means no overlay is shown.
		return ((ShadowWindowManagerImpl) Shadow.extract(AppContext.context.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private static void grantPermissions() {
		ShadowSettings.setCanDrawOverlays(true);
		// The setting is a colon-separated list of components, and ForegroundMonitor is placed
		// second, so it has to be found among other entries.
		Settings.Secure.putString(AppContext.context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
				"com.other/.Service:banana.apps.applock.photosafevault/.engine.lock.ForegroundMonitor");
	}

	private static View lock(String app) {
		// setupService only creates the service and delivers no start intent, so the app to lock
		// travels through the static lockServiceIntent.
		LockServiceIntents.lockServiceIntent.putExtra("locked_app", app);
		Robolectric.setupService(LockService.class);
		// Returns the latest overlay, or null when the service added none.
		return overlays().isEmpty() ? null : overlays().get(overlays().size() - 1);
	}

	// Draws through the cells given as indexes 0-8 on a 300x300 pattern view.
	private static void draw(LockPatternView view, int... cells) {
		// Laying the view out as 300x300 makes each of the 3x3 cells 100 px square.
		view.layout(0, 0, 300, 300);
		long time = SystemClock.uptimeMillis();
		// Sends one more event than there are cells: DOWN on the first cell, MOVE through the
		// rest, and an UP that repeats the last cell. For 0, 3, 6 that is DOWN 0, MOVE 3, MOVE 6,
		// UP 6.
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Cell centres come from column cell % 3 and row cell / 3, so cell 7 is touched at x
			// 150, y 250; all events share one timestamp.
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cell % 3 * 100 + 50, cell / 3 * 100 + 50, 0));
		}
	}

	@Test
	public void monitorStartsTheLockForLockedAppsAndThisAppAndStopsItForOthers() {
		PrefsStore.putString(PrefKeys.lockedAppsKey, "com.bank,com.mail");
		ForegroundMonitor monitor = Robolectric.setupService(ForegroundMonitor.class);
		String[][] windows = {{"com.bank", "com.bank.Main"}, {"com.android.systemui", "Shade"}, {"com.launcher", "android.widget.FrameLayout"},
				{"com.game", "com.game.Main"}, {"banana.apps.applock.photosafevault", "Main"}};
		// The expected locked_app of the started service for each window, or null when none is
		// started.
		String[] started = {"com.bank", null, null, null, "banana.apps.applock.photosafevault"};
		for (int i = 0; i < windows.length; i++) {
			AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
			event.setPackageName(windows[i][0]);
			event.setClassName(windows[i][1]);
			monitor.onAccessibilityEvent(event);
			Intent service = app.getNextStartedService();
			assertEquals(started[i], service == null ? null : service.getStringExtra("locked_app"));
			// Only the com.game window, an app that is not locked, stops the lock service; the
			// shade and the launcher window neither start nor stop it.
			assertEquals(i == 3, app.getNextStoppedService() != null);
		}
		List<String> launched = new ArrayList<>();
		for (Intent broadcast : app.getBroadcastIntents())
			if (broadcast.getAction().equals("applocker.launched"))
				launched.add(broadcast.getStringExtra("launched_app"));
		// The shade and launcher windows send no launched broadcast either, while this app's own
		// window is treated like a locked app.
		assertEquals(List.of("com.bank", "com.game", "banana.apps.applock.photosafevault"), launched);
	}

	@Test
	public void pinOverlayUnlocksOnTheStoredPinAndClearsAWrongOne() {
		grantPermissions();
		AppSettings.setLockType("pin_lock");
		PrefsStore.putString(PrefKeys.pinKey, "2580");
		AppState.lockedApp = "com.bank";
		PinView pinView = lock("com.bank").findViewById(R.id.pinview);
		// The wrong code 2581 comes first and then 2580. The right code still unlocks, so the
		// wrong entry was cleared after four digits instead of running into the next one.
		for (char digit : "25812580".toCharArray()) {
			ArrayList<View> keys = new ArrayList<>();
			pinView.findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
			// The overlay stays up through the wrong code and through every digit before the last.
			assertEquals(1, overlays().size());
			keys.get(0).performClick();
		}
		assertTrue(overlays().isEmpty());
		// The unlocked broadcast is the last one sent, and it names the locked app.
		Intent unlocked = app.getBroadcastIntents().get(app.getBroadcastIntents().size() - 1);
		assertEquals("applocker.unlocked", unlocked.getAction());
		assertEquals("com.bank", unlocked.getStringExtra("unlocked_app"));
	}

	@Test
	public void patternOverlayShowsTheAppUnlocksOnTheStoredPatternAndClearsAnother() {
		grantPermissions();
		// The stored pattern is the cell sequence 0, 3, 6, 7, and tactile feedback is off, so no
		// haptic is expected.
		PrefsStore.putString(PrefKeys.patternKey, "0367");
		PrefsStore.putBoolean(PrefKeys.tactileFeedbackKey, false);
		// For this app's own package, the overlay names it "Security" and shows the forgot-pattern
		// text.
		View overlay = lock("banana.apps.applock.photosafevault");
		assertEquals("Security", ((TextView) overlay.findViewById(R.id.lock_pattern_app_name)).getText().toString());
		assertEquals(View.VISIBLE, overlay.findViewById(R.id.pattern_forget_pattern_text).getVisibility());
		LockPatternView patternView = overlay.findViewById(R.id.lock_pattern);

		// A prefix of the pattern neither unlocks nor triggers haptic feedback; -1 means none has
		// been performed.
		draw(patternView, 0, 3, 6);
		assertEquals(-1, shadowOf(patternView).lastHapticFeedbackPerformed());
		assertEquals(1, overlays().size());
		// A single cell also leaves the overlay up, and the full 0, 3, 6, 7 then removes it.
		draw(patternView, 6);
		assertEquals(1, overlays().size());
		draw(patternView, 0, 3, 6, 7);
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void forgottenPatternIsResetBehindThePinAndTheNewOneUnlocks() {
		grantPermissions();
		PrefsStore.putString(PrefKeys.patternKey, "0367");
		// Clicking the forgot-pattern text switches the lock type to PIN and first sends the user
		// to the home screen.
		lock("com.bank").findViewById(R.id.pattern_forget_pattern_text).performClick();
		assertEquals("pin_lock", AppSettings.getLockType());
		assertTrue(app.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		// The reset activity is only started after the main looper is advanced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent reset = app.getNextStartedActivity();
		assertEquals(ResetPatternActivity.class.getName(), reset.getComponent().getClassName());
		// After more looper time, the lock type is back to pattern.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("pattern_lock", AppSettings.getLockType());

		// The reset screen's content is the pattern view itself. Drawing 2, 4, 6 there finishes
		// the activity, and the next lock accepts that pattern.
		Activity resetActivity = Robolectric.buildActivity(ResetPatternActivity.class, reset).setup().get();
		draw((LockPatternView) ((ViewGroup) resetActivity.findViewById(android.R.id.content)).getChildAt(0), 2, 4, 6);
		assertTrue(resetActivity.isFinishing());
		View nextLock = lock("com.bank");
		draw((LockPatternView) nextLock.findViewById(R.id.lock_pattern), 2, 4, 6);
		assertFalse(overlays().contains(nextLock));
	}

	@Test
	public void withoutAPermissionTheLockOpensStartUpWhichAsksForIt() {
		// Without the overlay and accessibility permissions, no overlay is added and
		// StartUpActivity is opened instead.
		assertNull(lock("com.bank"));
		assertEquals(StartUpActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

		// Each launch of StartUpActivity asks for the first missing permission: overlay first,
		// then accessibility. With both granted, it goes on to ResetPatternActivity.
		Robolectric.setupActivity(StartUpActivity.class);
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.getNextStartedActivity().getAction());
		ShadowSettings.setCanDrawOverlays(true);
		Robolectric.setupActivity(StartUpActivity.class);
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, app.getNextStartedActivity().getAction());
		grantPermissions();
		Robolectric.setupActivity(StartUpActivity.class);
		assertEquals(ResetPatternActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
	}
}
