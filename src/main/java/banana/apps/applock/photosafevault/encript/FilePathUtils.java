/*
 * Builds paths for the vault: database files and the hidden folder beside each video, plus the
 * suffix for hidden files.
 */
package banana.apps.applock.photosafevault.encript;

import android.content.Context;

import java.io.File;

public class FilePathUtils {
    private static final String HIDDEN_DIR = ".vault";
    private static final String HIDDEN_SUFFIX = ".hidden";

    /**
     * The vault's databases live in the app's own database folder.
     */
    public static String getDatabaseName(Context context, String name) {
        // Returns the absolute path, so a database can be opened by name from anywhere.
        return context.getDatabasePath(name).getPath();
    }

    /**
     * The hidden folder sits in the video's own folder, so a rename into it stays on the same
     * volume. Made when missing; "" when it can't be made.
     */
    public static String getHiddenDir(String path) {
        // For "/sdcard/Movies/a.mp4" this is "/sdcard/Movies/.vault"; a path with no parent gives
        // a ".vault" folder relative to the working directory.
        File hiddenDir = new File(new File(path).getParentFile(), HIDDEN_DIR);
        if (!hiddenDir.isDirectory() && !hiddenDir.mkdirs()) {
            return "";
        }
        // The trailing separator lets callers append a file name directly, e.g.
        // "/sdcard/Movies/.vault/".
        return hiddenDir.getPath() + File.separator;
    }

    public static String getHiddenSuffix() {
        return HIDDEN_SUFFIX;
    }
}
