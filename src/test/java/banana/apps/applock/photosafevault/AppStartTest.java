package banana.apps.applock.photosafevault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import banana.apps.applock.photosafevault.activities.StartUpActivity;
import banana.apps.applock.photosafevault.encript.AppLockApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app as the manifest declares it and prints what the launcher screen shows.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startsTheLauncherActivityOfTheManifest() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppLockApplication);
		assertEquals(RuntimeEnvironment.getApplication(), AppContext.context);

		Intent launch = AppContext.context.getPackageManager().getLaunchIntentForPackage(AppContext.context.getPackageName());
		assertEquals(StartUpActivity.class.getName(), launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		StringBuilder screen = new StringBuilder();
		print(activity.getWindow().getDecorView(), screen);
		System.out.println(screen);
		assertTrue(screen.toString().contains("Kiwi"));
	}

	static void print(View view, StringBuilder screen) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			screen.append(((TextView) view).getText()).append(view instanceof android.widget.Button ? "]\n" : "  ");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), screen);
	}
}
