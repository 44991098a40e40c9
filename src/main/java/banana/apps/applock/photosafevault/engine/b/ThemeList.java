package banana.apps.applock.photosafevault.engine.b;

import java.util.ArrayList;
import java.util.List;

import banana.apps.applock.photosafevault.engine.b.a.ThemeInfo;

public class ThemeList {
	
	public static List<ThemeInfo> loadThemes() {
		List<ThemeInfo> themeList = new ArrayList<>();
		
		ThemeInfo theme1 = new ThemeInfo("Kiwi", "defaultTheme", "#4CAF50", "#388E3C", "#4CAF50", true);
		ThemeInfo theme2 = new ThemeInfo("Unchosen", "unchosenTheme", "#795548", "#5D4037", "#FF5722", false);
		ThemeInfo theme3 = new ThemeInfo("Stark", "starkTheme", "#F44336", "#D32F2F", "#FFC107", false);
		ThemeInfo theme4 = new ThemeInfo("Candy", "edoTheme", "#673AB7", "#512DA8", "#FF4081", false);
		ThemeInfo theme5 = new ThemeInfo("Orange", "orangeTheme", "#FF9800", "#F57C00", "#FFC107", false);
		ThemeInfo theme6 = new ThemeInfo("Sky", "skyTheme", "#2196F3", "#1976D2", "#03A9F4", false);
		ThemeInfo theme7 = new ThemeInfo("Watermelon", "redTheme", "#F44336", "#D32F2F", "#FF5252", false);
		ThemeInfo theme8 = new ThemeInfo("Goodlock", "goodLockTheme", "#3F51B5", "#303F9F", "#FF4081", false);
		ThemeInfo theme9 = new ThemeInfo("Girlfriend", "girlFriendTheme", "#E91E63", "#C2185B", "#FFC107", false);
		ThemeInfo theme10 = new ThemeInfo("Signboard", "signboardTheme", "#607D8B", "#455A64", "#FFEB3B", false);

		themeList.add(theme1);
		themeList.add(theme2);
		themeList.add(theme3);
		themeList.add(theme4);
		themeList.add(theme5);
		themeList.add(theme6);
		themeList.add(theme7);
		themeList.add(theme8);
		themeList.add(theme9);
		themeList.add(theme10);
		
		return themeList;
	}
	
}
