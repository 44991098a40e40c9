/*
 * A public-field record for one theme: a name, a key and three color strings. The tests pass
 * colorPrimary and colorAccent to Color.parseColor, so those two fields need a form it accepts,
 * such as #2196F3.
 */
package banana.apps.applock.photosafevault.engine.b.a;

public class ThemeInfo {

	public String name;
	public String key;
	public String colorPrimary;
	public String colorPrimaryDark;
	public String colorAccent;
	public boolean isDark;

	public ThemeInfo(String name, String key, String colorPrimary, String colorPrimaryDark, String colorAccent, boolean isDark) {
		this.name = name;
		this.key = key;
		this.colorPrimary = colorPrimary;
		this.colorPrimaryDark = colorPrimaryDark;
		this.colorAccent = colorAccent;
		this.isDark = isDark;
	}

}
