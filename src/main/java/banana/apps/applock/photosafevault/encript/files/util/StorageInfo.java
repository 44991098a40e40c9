/*
 * Finds the app's external files folder and gives its path, or null when getExternalFilesDir
 * returns null.
 */
package banana.apps.applock.photosafevault.encript.files.util;

import banana.apps.applock.photosafevault.AppContext;

import java.io.File;

/**
 * The app's private folder on external storage, which the video scan leaves out.
 */
public class StorageInfo {

    public static boolean isFilterEnabled() {
        // True only when a folder path exists to filter by.
        return getFilterPath() != null;
    }

    public static String getFilterPath() {
        File privateDir = AppContext.context.getExternalFilesDir(null);
        return privateDir == null ? null : privateDir.getPath();
    }
}
