/*
 * Saves a chosen theme's key through AppSettings and its colours and dark flag through PrefsStore,
 * then returns the colours as parsed ints. applyTheme is the only writer. The getters fall back to
 * fixed defaults when nothing has been saved yet.
 */
package banana.apps.applock.photosafevault.engine.b;

import android.graphics.Color;

import banana.apps.applock.photosafevault.b.AppSettings;
import banana.apps.applock.photosafevault.b.PrefsStore;

public class ThemeSettings {
	
	// Property keys
	public static String themeKey = "KEY_THEME";
	public static String darkThemeKey = "IS_THEME_DARK";
	public static String accentColorKey = "COLOR_ACCENT";
	public static String primaryColorKey = "COLOR_PRIMARY";
	public static String primaryDarkColorKey = "COLOR_PRIMARY_DARK";
	
	public static void applyTheme(String themeKey, String colorPrimary, String colorPrimaryDark, String colorAccent, boolean isThemeDark) {
		AppSettings.setThemeKey(themeKey);
		setPrimaryColor(colorPrimary);
		setPrimaryDarkColor(colorPrimaryDark);
		setAccentColor(colorAccent);
		setDarkTheme(isThemeDark);
	}

	private static void setDarkTheme(boolean isThemeDark) {
		PrefsStore.putBoolean(darkThemeKey, isThemeDark);
	}
	
	/**
	 * Colours are stored as strings and parsed on every read. A stored string that
	 * Color.parseColor rejects makes this throw IllegalArgumentException instead of using the
	 * default.
	 */
	public static int getAccentColor() {
		return Color.parseColor(PrefsStore.getString(accentColorKey, "#7f59be"));
	}
	
	private static void setAccentColor(String color) {
		PrefsStore.putString(accentColorKey, color);
	}
	
	public static int getPrimaryColor() {
		return Color.parseColor(PrefsStore.getString(primaryColorKey, "#7f59be"));
	}
	
	private static void setPrimaryColor(String color) {
		PrefsStore.putString(primaryColorKey, color);
	}
	
	public static int getPrimaryDarkColor() {
		// This fallback differs from the one the primary and accent getters use.
		return Color.parseColor(PrefsStore.getString(primaryDarkColorKey, "#388E3C"));
	}
	
	private static void setPrimaryDarkColor(String color) {
		PrefsStore.putString(primaryDarkColorKey, color);
	}
	
}
