/*
 * Starts the app under Robolectric on a 1000dp-tall screen and checks the start screen, which
 * lists themes. One test resolves the manifest's launch intent, starts that activity and prints
 * its visible text as one string. The other compares the first ten rows with ThemeList.loadThemes
 * and then selects the sixth row. Selecting must store the theme key, update ThemeSettings, set
 * the theme-changed flag, finish the activity and start a new one where that theme shows as
 * selected.
 */
package banana.apps.applock.photosafevault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import banana.apps.applock.photosafevault.activities.StartUpActivity;
import banana.apps.applock.photosafevault.b.AppSettings;
import banana.apps.applock.photosafevault.b.PrefKeys;
import banana.apps.applock.photosafevault.b.PrefsStore;
import banana.apps.applock.photosafevault.engine.b.ThemeList;
import banana.apps.applock.photosafevault.engine.b.ThemeSettings;
import banana.apps.applock.photosafevault.engine.b.a.ThemeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

// The README's start command runs startsTheLauncherActivityOfTheManifest, which prints the screen.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppStartTest {

	/**
	 * Creates, starts and resumes the activity named by the intent's component, with the intent
	 * attached, so the launched screen sees its extras.
	 */
	private static Activity launch(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Expects the theme RecyclerView to be the first child of the content frame; another root
	 * layout would make this cast fail.
	 */
	private static RecyclerView themeList(Activity activity) {
		return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startsTheLauncherActivityOfTheManifest() throws Exception {
		// AppContext.context must already be the Robolectric application before any activity
		// starts.
		assertEquals(RuntimeEnvironment.getApplication(), AppContext.context);
		// Uses the same launch intent a home screen would, so a different launcher activity in the
		// manifest fails the next check.
		Activity activity = launch(AppContext.context.getPackageManager().getLaunchIntentForPackage(AppContext.context.getPackageName()));
		assertTrue(activity instanceof StartUpActivity);

		StringBuilder screen = new StringBuilder();
		print(activity.getWindow().getDecorView(), screen);
		System.out.println(screen);
		// Given print's format, this matches a text "Kiwi" followed by a button "Selected", then a
		// text "Unchosen" followed by a button "Select".
		assertTrue(screen.toString().contains("Kiwi  Selected]\nUnchosen  Select]"));
	}

	private static void print(View view, StringBuilder screen) {
		// Hidden views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Button extends TextView, so buttons print too and end with "]" and a newline; other
		// texts end with two spaces, and empty texts print nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			screen.append(((TextView) view).getText()).append(view instanceof Button ? "]\n" : "  ");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), screen);
	}

	@Test
	public void themesAreListedAndSelectStoresTheThemeAndRestartsTheScreen() throws Exception {
		Activity activity = Robolectric.setupActivity(StartUpActivity.class);
		RecyclerView list = themeList(activity);
		List<ThemeInfo> themes = ThemeList.loadThemes();
		// Ten children means every row was laid out at once; a RecyclerView only builds views for
		// rows on screen, so this depends on the 1000dp height in @Config.
		assertEquals(10, list.getChildCount());
		for (int i = 0; i < 10; i++) {
			View row = list.getChildAt(i);
			assertEquals(themes.get(i).name, ((TextView) row.findViewById(R.id.theme_item_name)).getText());
			assertEquals(Color.parseColor(themes.get(i).colorPrimary), ((ColorDrawable) row.findViewById(R.id.theme_item_preview_color_primary).getBackground()).getColor());
			assertEquals(Color.parseColor(themes.get(i).colorAccent), ((ColorDrawable) row.findViewById(R.id.theme_item_preview_color_accent).getBackground()).getColor());
			Button select = row.findViewById(R.id.theme_item_select_button);
			// Only the first theme starts as selected, with its button disabled.
			assertEquals(i == 0 ? "Selected" : "Select", select.getText());
			assertEquals(i != 0, select.isEnabled());
		}

		// Clicks the sixth row; the checks below expect that row to be skyTheme, whose primary
		// color is #2196F3.
		list.getChildAt(5).findViewById(R.id.theme_item_select_button).performClick();
		assertEquals("skyTheme", AppSettings.getThemeKey());
		assertEquals(Color.parseColor("#2196F3"), ThemeSettings.getPrimaryColor());
		assertTrue(PrefsStore.getBoolean(PrefKeys.themeChangedKey, false));
		// Selecting finishes this activity and starts a new one instead of updating the rows in
		// place.
		assertTrue(activity.isFinishing());
		// Launches the intent the finished activity started, then reads the sixth row of the new
		// list, which must now show as selected.
		Button sky = themeList(launch(shadowOf(activity).getNextStartedActivity())).getChildAt(5).findViewById(R.id.theme_item_select_button);
		assertEquals("Selected", sky.getText());
		assertFalse(sky.isEnabled());
	}
}
