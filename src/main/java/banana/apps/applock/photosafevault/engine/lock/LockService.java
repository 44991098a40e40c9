/*
 * Shows a full-screen PIN or pattern lock as a system overlay over a locked app, and removes it
 * when the right code is entered. onCreate builds the view once per service instance from the lock
 * type stored in AppSettings. onStartCommand only refreshes the app icon and name on later starts.
 * Success removes the overlay, stops the service and broadcasts applocker.unlocked. Stopping the
 * service from outside also removes the overlay through onDestroy.
 */
package banana.apps.applock.photosafevault.engine.lock;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import banana.apps.applock.photosafevault.AppState;
import banana.apps.applock.photosafevault.R;
import banana.apps.applock.photosafevault.a.AppInfoUtil;
import banana.apps.applock.photosafevault.activities.ResetPatternActivity;
import banana.apps.applock.photosafevault.activities.StartUpActivity;
import banana.apps.applock.photosafevault.b.AppSettings;
import banana.apps.applock.photosafevault.b.PrefKeys;
import banana.apps.applock.photosafevault.b.PrefsStore;
import banana.apps.applock.photosafevault.d.PermissionChecker;
import banana.apps.applock.photosafevault.e.ScreenOrientation;
import banana.apps.applock.photosafevault.locksystem.lockpattern.widget.LockPatternView;
import banana.apps.applock.photosafevault.locksystem.lockpattern.widget.PatternUtil;
import banana.apps.applock.photosafevault.locksystem.pin.PinView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class LockService extends Service {

	private View rootView;
	private LockPatternView patternView;
	private PinView pinView;

	private String lockedApp = "";

	private WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started and stopped, never bound, so binding is not supported.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		stopForeground(true);

		// onCreate receives no intent, so the package to show is read from the shared intent that
		// ForegroundMonitor fills before starting the service.
		lockedApp = LockServiceIntents.lockServiceIntent.getStringExtra("locked_app");

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// Builds a full-screen overlay window. FLAG_NOT_FOCUSABLE keeps key input focus away from
		// it, while touches on the overlay still reach its views.
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
						| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				PixelFormat.TRANSLUCENT);

		layoutParams.gravity = Gravity.CENTER;

		layoutParams.screenOrientation = ScreenOrientation.getScreenOrientation();

		// When the lock is disabled, nothing is inflated or shown.
		if (AppSettings.isLockEnabled()) {

			switch (AppSettings.getLockType()) {
			case "pin_lock":

				rootView = View.inflate(getBaseContext(), R.layout.pin_layout, null);
				rootView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.material_drawer_dark_background));

				pinView = rootView.findViewById(R.id.pinview);
				pinView.setOnPINEnteredListener(new PinView.PinListener() {
					@Override
					public void onPinEntered(String pin) {
						final String correctPin = AppSettings.getPin();
						// A PIN is checked only once it reaches the stored length. With 1234
						// stored, entering 123 does nothing yet, while 1235 clears the field.
						if (correctPin.length() == pin.length())
							if (pin.equals(correctPin)) {
								removeLock();
								broadcastUnlocked();
							} else pinView.clearPin();
					}
				});

				break;
			case "pattern_lock":

				rootView = View.inflate(getBaseContext(), R.layout.lock_pattern_layout, null);
				rootView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.material_drawer_dark_background));
				patternView = rootView.findViewById(R.id.lock_pattern);

				patternView.setOnPatternListener(patternListener);

				((ImageView) rootView.findViewById(R.id.lock_pattern_app_icon)).setImageDrawable(AppInfoUtil.getAppIcon(lockedApp));
				((TextView) rootView.findViewById(R.id.lock_pattern_app_name)).setText(AppInfoUtil.getAppName(lockedApp));

				TextView forgetPatternText = rootView.findViewById(R.id.pattern_forget_pattern_text);
				forgetPatternText.setVisibility(View.VISIBLE);

				forgetPatternText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						
						// Switching to pin_lock means a LockService created during the next 2.5
						// seconds inflates the PIN layout instead of the pattern one. The pattern
						// type is restored after the reset screen has opened at 1 second.
						AppSettings.setLockType("pin_lock");

						Intent returnHome = new Intent(Intent.ACTION_MAIN);
						returnHome.addCategory(Intent.CATEGORY_HOME);
						returnHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(returnHome);

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								startActivity(new Intent(getApplicationContext(), ResetPatternActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
							}
						}, 1000);

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								AppSettings.setLockType("pattern_lock");
							}
						}, 2500);

					}
				});

				applyStealthSettings();

				break;
			}

			// The overlay is added only when both overlay and accessibility permissions are
			// granted. A pending lock skip is used up once instead of showing the lock. Missing
			// permissions send the user to StartUpActivity.
			if (PermissionChecker.hasOverlayPermission(this) && PermissionChecker.hasAccessibilityPermission(this))
				if (!AppSettings.isLockSkipped())
					windowManager.addView(rootView, layoutParams);

				else AppSettings.resetLockSkip();
			else startActivity(new Intent(this, StartUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		removeLock();
		Log.w("lockService", "onDestroy");
	}

	@Override
	@SuppressLint("InlinedApi")
	public int onStartCommand(Intent intent, int flags, int startId) {
		// patternView is set only for pattern lock, so only that layout gets its icon and name
		// refreshed when the running service is started again for another package.
		if (patternView != null) {
			lockedApp = intent.getStringExtra("locked_app");
			((ImageView) rootView.findViewById(R.id.lock_pattern_app_icon)).setImageDrawable(AppInfoUtil.getAppIcon(lockedApp));
			((TextView) rootView.findViewById(R.id.lock_pattern_app_name)).setText(AppInfoUtil.getAppName(lockedApp));
		}
		// START_NOT_STICKY keeps the system from recreating the service after it is killed.
		// ForegroundMonitor starts it again on the next locked launch.
		return START_NOT_STICKY;
	}

	private void applyStealthSettings() {
		// Stealth mode defaults to off and tactile feedback to on when no preference is stored.
		patternView.setInStealthMode(PrefsStore.getBoolean(PrefKeys.stealthModeKey, false));
		patternView.setTactileFeedbackEnabled(PrefsStore.getBoolean(PrefKeys.tactileFeedbackKey, true));
	}

	private final Runnable clearRunnable = new Runnable() {
		@Override
		public void run() {
			patternView.clearPattern();
			patternListener.onPatternCleared();
		}
	};

	private final LockPatternView.PatternListener patternListener = new LockPatternView.PatternListener() {
		@Override
		public void onPatternStart() {

		}

		@Override
		public void onPatternCleared() {

		}

		@Override
		public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

		}

		@Override
		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			// Compares the stored pattern string with the drawn pattern as encoded by PatternUtil.
			// When no pattern is stored, the default none is compared instead.
			boolean matched = PrefsStore.getString(PrefKeys.patternKey, "none").equals(PatternUtil.patternToString(pattern));
			if (!matched) {
				try {
					// Any failure in the shake animation is ignored, and the pattern is still
					// cleared.
					YoYo.with(Techniques.Swing).duration(500).playOn(rootView.findViewById(R.id.lock_pattern_app_info_layout));
				} catch (Exception e) {
				}
				
				patternView.clearPattern();
				
			} else {
				removeLock();
				broadcastUnlocked();
			}
		}
	};

	/**
	 * Runs both on success and from onDestroy, so it can run twice. The second removeView, like
	 * one for a view never added, throws and is only printed.
	 */
	private void removeLock() {
		try {
			stopSelf();
			stopService(LockServiceIntents.lockServiceIntent);
			windowManager.removeView(rootView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void broadcastUnlocked() {

		Intent intent = new Intent("applocker.unlocked");
		intent.setPackage(getPackageName());
		// Reports AppState.lockedApp, the package ForegroundMonitor last locked, not this
		// service's lockedApp field. setPackage keeps the broadcast inside this app.
		intent.putExtra("unlocked_app", AppState.lockedApp);
		AppState.unlockedApp = AppState.lockedApp;
		sendBroadcast(intent);

	}

}
