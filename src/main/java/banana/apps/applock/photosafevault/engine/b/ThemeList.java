/*
 * Builds the fixed catalogue of selectable themes as a new mutable list on every call, which
 * ThemeAdapter then shows as one row per entry in this order.
 */
package banana.apps.applock.photosafevault.engine.b;

import java.util.ArrayList;
import java.util.List;

import banana.apps.applock.photosafevault.engine.b.a.ThemeInfo;

public class ThemeList {
	
	public static List<ThemeInfo> loadThemes() {
		List<ThemeInfo> themeList = new ArrayList<>();
		
		// The colour strings here reach Color.parseColor, which throws on malformed input, so each
		// must stay in #RRGGBB form. Only this first entry passes true as its last argument.
		themeList.add(new ThemeInfo("Kiwi", "defaultTheme", "#4CAF50", "#388E3C", "#4CAF50", true));
		themeList.add(new ThemeInfo("Unchosen", "unchosenTheme", "#795548", "#5D4037", "#FF5722", false));
		themeList.add(new ThemeInfo("Stark", "starkTheme", "#F44336", "#D32F2F", "#FFC107", false));
		themeList.add(new ThemeInfo("Candy", "edoTheme", "#673AB7", "#512DA8", "#FF4081", false));
		themeList.add(new ThemeInfo("Orange", "orangeTheme", "#FF9800", "#F57C00", "#FFC107", false));
		themeList.add(new ThemeInfo("Sky", "skyTheme", "#2196F3", "#1976D2", "#03A9F4", false));
		themeList.add(new ThemeInfo("Watermelon", "redTheme", "#F44336", "#D32F2F", "#FF5252", false));
		themeList.add(new ThemeInfo("Goodlock", "goodLockTheme", "#3F51B5", "#303F9F", "#FF4081", false));
		themeList.add(new ThemeInfo("Girlfriend", "girlFriendTheme", "#E91E63", "#C2185B", "#FFC107", false));
		themeList.add(new ThemeInfo("Signboard", "signboardTheme", "#607D8B", "#455A64", "#FFEB3B", false));
		
		return themeList;
	}
	
}
