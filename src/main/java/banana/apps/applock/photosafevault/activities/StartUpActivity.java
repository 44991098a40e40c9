/*
 * Shows the list of themes and then walks the user through setup, one step per launch.
 */
package banana.apps.applock.photosafevault.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import banana.apps.applock.photosafevault.b.PrefKeys;
import banana.apps.applock.photosafevault.b.PrefsStore;
import banana.apps.applock.photosafevault.d.PermissionChecker;
import banana.apps.applock.photosafevault.engine.b.ThemeList;
import banana.apps.applock.photosafevault.engine.b.ThemeSettings;
import banana.apps.applock.photosafevault.engine.b.a.ThemeAdapter;

public class StartUpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar takes the theme's primary color; getActionBar() assumes the activity's
		// theme has an action bar.
		getActionBar().setBackgroundDrawable(new ColorDrawable(ThemeSettings.getPrimaryColor()));

		RecyclerView themeList = new RecyclerView(this);
		themeList.setLayoutManager(new LinearLayoutManager(this));
		// The theme list is loaded once here.
		themeList.setAdapter(new ThemeAdapter(this, ThemeList.loadThemes()));
		setContentView(themeList);

		// Send the user to the system screen that grants what is missing, then to a first pattern.
		if (!PermissionChecker.hasOverlayPermission(this))
			startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
		else if (!PermissionChecker.hasAccessibilityPermission(this))
			startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
		else if (PrefsStore.getString(PrefKeys.patternKey, "none").equals("none"))
			startActivity(new Intent(this, ResetPatternActivity.class));
	}

}
