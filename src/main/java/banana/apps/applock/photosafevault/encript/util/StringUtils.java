/*
 * Checks a name on its own, with no file access: null gives true, ".secret.mp4" gives true and
 * "clip.mp4" gives false.
 */
package banana.apps.applock.photosafevault.encript.util;

public class StringUtils {

    /**
     * Empty names and hidden dot-names are left out of the scan.
     */
    public static boolean isExcludedName(String name) {
        return name == null || name.isEmpty() || name.startsWith(".");
    }
}
