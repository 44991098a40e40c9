/*
 * Checks each hidden video row against the file system and returns, in input order, the rows whose
 * hidden file no longer exists.
 */
package banana.apps.applock.photosafevault.encript.files.util;

import banana.apps.applock.photosafevault.encript.data.HideVideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HiddenVideoFiles {

    /**
     * The rows whose hidden file is gone.
     */
    public static List<HideVideoInfo> findMissingFiles(List<HideVideoInfo> videos) {
        List<HideVideoInfo> missing = new ArrayList<>();
        for (HideVideoInfo video : videos) {
            // The check uses only the stored hidden path; an empty input list gives an empty
            // result.
            if (!new File(video.getHiddenPath()).exists()) {
                missing.add(video);
            }
        }
        return missing;
    }
}
