/*
 * Moves videos out of the MediaStore into a hidden directory and back, recording each hidden video
 * as a row in a local database under its MediaStore id. scanVideos lists candidate videos from the
 * MediaStore as MediaVideo objects. hideVideo renames one into the hidden directory, stores a
 * HideVideoInfo and removes its MediaStore and thumbnail rows; unhideVideo renames it back, drops
 * the row and inserts a new MediaStore entry. The DAO is opened once in the constructor and shared
 * by every method that reads or writes records. listHiddenVideos also deletes, on a background
 * thread, the records that HiddenVideoFiles.findMissingFiles returns.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import banana.apps.applock.photosafevault.encript.FilePathUtils;
import banana.apps.applock.photosafevault.encript.data.HideVideoDao.HideVideoDao;
import banana.apps.applock.photosafevault.encript.data.HideVideoDao.HideVideoDaoHelper;
import banana.apps.applock.photosafevault.encript.data.HideVideoDao.HideVideoDaoHelper.HideVideoOpenHelper;
import banana.apps.applock.photosafevault.encript.data.HideVideoDao.HideVideoDaoSession;
import banana.apps.applock.photosafevault.encript.data.HideVideoInfo;
import banana.apps.applock.photosafevault.encript.files.util.HiddenVideoFiles;
import banana.apps.applock.photosafevault.encript.files.util.StorageInfo;
import banana.apps.applock.photosafevault.encript.model.MediaVideo;
import banana.apps.applock.photosafevault.encript.util.Logger;
import banana.apps.applock.photosafevault.encript.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HideVideoService {
    private String logMessage = "";
    private Context context = null;
    /**
     * Stays null until initDao succeeds; each method that reads or writes records checks it before
     * touching the database.
     */
    private HideVideoDao videoDao = null;
    private HideVideoDaoSession daoSession = null;

    /**
     * The title is the display name up to its last dot, e.g. "clip.mp4" gives "clip"; a name
     * without a dot is the title as a whole. On a successful insert the entity's id is
     * overwritten with the new MediaStore id.
     */
    private void insertIntoMediaStore(HideVideoInfo videoInfo) {
        ContentResolver contentResolver = this.context.getContentResolver();
        File videoFile = new File(videoInfo.getOriginalPath());
        ContentValues contentValues = new ContentValues();
        int dot = videoInfo.getDisplayName().lastIndexOf(".");
        contentValues.put("title", dot < 0 ? videoInfo.getDisplayName() : videoInfo.getDisplayName().substring(0, dot));
        contentValues.put("_display_name", videoInfo.getDisplayName());
        contentValues.put("_data", videoInfo.getOriginalPath());
        contentValues.put("date_modified", videoFile.lastModified());
        contentValues.put("_size", videoFile.length());
        contentValues.put("mime_type", videoInfo.getMimeType());
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri != null) {
            videoInfo.setId(ContentUris.parseId(uri));
        }
    }

    /**
     * Both deletes key on the same id, the video row by _id and the thumbnail rows by video_id, so
     * one call clears the video and its cached thumbnails together.
     */
    private void deleteMediaStoreEntries(MediaVideo videoInfo) {
        ContentResolver contentResolver = this.context.getContentResolver();
        contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{String.valueOf(videoInfo.getId())});
        contentResolver.delete(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, "video_id=?", new String[]{String.valueOf(videoInfo.getId())});
    }

    /**
     * The database is opened here, before the log call, so constructing the service already
     * creates or opens the database file.
     */
    public HideVideoService(Context context) {
        this.context = context;
        initDao();
        Logger.log("vaultdbg", this.logMessage);
    }

    /**
     * Loads every row only to count them, so the cost grows with the number of hidden videos; 0
     * without a DAO.
     */
    public int countVideos() {
        return this.videoDao != null ? this.videoDao.loadAll().size() : 0;
    }

    /**
     * Guarded so a repeated call keeps the existing session; the database name comes from
     * FilePathUtils for the key "hidevideo" rather than being a fixed name as in the other
     * services of this package.
     */
    public void initDao() {
        if (this.videoDao == null) {
            this.daoSession = new HideVideoDaoHelper(new HideVideoOpenHelper(this.context, FilePathUtils.getDatabaseName(this.context, "hidevideo"), null).getWritableDatabase()).newSession();
            this.videoDao = this.daoSession.getHideVideoDao();
        }
    }

    /**
     * The file is renamed into the hidden directory before the record is written, so the stored
     * hidden path is the path it was actually moved to. The MediaStore entries are removed only
     * after the insert returns a non-negative row id. The record keeps the video's MediaStore id.
     */
    public boolean hideVideo(MediaVideo video, int parentId) {
        if (video == null) {
            return false;
        }
        File currentFile = new File(video.getPath());
        if (!currentFile.exists()) {
            return false;
        }
        // An empty directory string means there is nowhere to move the file, so the method stops
        // before anything changes.
        String hiddenPath = FilePathUtils.getHiddenDir(video.getPath());
        if (hiddenPath.isEmpty()) {
            return false;
        }
        // The name is plain concatenation of hidden directory, display name and hidden suffix, so
        // getHiddenDir must return a path ending in a separator; e.g. "dir/" and "clip.mp4" give
        // "dir/clip.mp4" followed by the suffix.
        File newFile = new File(hiddenPath + video.getDisplayName() + FilePathUtils.getHiddenSuffix());
        // On a false result nothing has been written to the database yet, so the method just
        // stops.
        if (!currentFile.renameTo(newFile)) {
            return false;
        }
        if (this.videoDao == null) {
            return false;
        }
        // The record carries the MediaStore id, both the original and the new path, and the
        // current time in milliseconds as the moment of hiding.
        HideVideoInfo videoInfo = new HideVideoInfo(Long.valueOf(video.getId()), parentId, video.getTitle(), video.getAlbum(), video.getArtist(), video.getPath(), video.getDisplayName(), video.getMimeType(), video.getDuration(), newFile.getPath(), video.getSize(), new Date().getTime());
        if (this.videoDao.insertOrReplace(videoInfo) >= 0) {
            deleteMediaStoreEntries(video);
            return true;
        }
        return false;
    }

    /**
     * Returns null when there is no context or the query yields no cursor, and an empty list when
     * no video passes, so callers must handle both.
     */
    public List<?> scanVideos() {
        boolean excludePrivate = StorageInfo.isFilterEnabled();
        String filterPath = StorageInfo.getFilterPath();
        // A null filter path turns the filter off, so contains is never called with null below.
        if (filterPath == null) {
            excludePrivate = false;
        }
        if (this.context != null) {
            // A null projection reads every column; the lookups below find each by name, and
            // getColumnIndexOrThrow throws if a column such as album is absent.
            Cursor cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            List<MediaVideo> videos;
            if (cursor != null) {
                videos = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    // A row is kept unless StringUtils flags its display name, or filtering is on
                    // and its path contains the filter path; e.g. with filter "/private" the path
                    // "/sdcard/private/a.mp4" is dropped.
                    if (!StringUtils.isExcludedName(displayName) && (!excludePrivate || !path.contains(filterPath))) {
                        videos.add(new MediaVideo(id, title, album, artist, displayName, mimeType, path, size, duration));
                    }
                }
                cursor.close();
                return videos;
            }
        }
        return null;
    }

    /**
     * The file is moved back first. Only after that succeeds is the database row deleted and the
     * MediaStore entry recreated. The result reports whether the rename succeeded.
     */
    public boolean unhideVideo(HideVideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }
        File currentFile = new File(videoInfo.getHiddenPath());
        // When the rename fails the record is left in place, so the video stays listed as hidden.
        File restoreFile = new File(videoInfo.getOriginalPath());
        if (!currentFile.renameTo(restoreFile)) {
            return false;
        }
        if (this.videoDao != null) {
            this.videoDao.delete(videoInfo);
            // Runs after the row is deleted; it sets the entity's id to the new MediaStore id, but
            // the deleted row is not written back with it.
            insertIntoMediaStore(videoInfo);
        }
        return true;
    }

    /**
     * The database row is removed before the file delete is tried, so a failed file delete still
     * drops the record and returns false; MediaStore cleanup runs only once the file is gone.
     */
    public boolean deleteHiddenVideo(HideVideoInfo videoInfo) {
        String path = videoInfo.getHiddenPath();
        if (path == null || path.isEmpty()) {
            return false;
        }
        File videoFile = new File(videoInfo.getHiddenPath());
        if (videoFile == null) {
            return false;
        }
        if (this.videoDao != null) {
            this.videoDao.delete(videoInfo);
        }
        boolean result = videoFile.delete();
        if (!result) {
            return result;
        }
        // The MediaVideo only carries the stored id into deleteMediaStoreEntries, which reads
        // nothing else from it.
        deleteMediaStoreEntries(new MediaVideo(videoInfo.getId().intValue(), videoInfo.getTitle(), videoInfo.getAlbum(), videoInfo.getArtist(), videoInfo.getDisplayName(), videoInfo.getMimeType(), videoInfo.getHiddenPath(), videoInfo.getSize(), videoInfo.getDuration()));
        return result;
    }

    /**
     * Returns the records for one parent at once, including those reported missing; these are
     * deleted afterwards on a new thread, so the returned list can hold entries that are being
     * removed.
     */
    public List<HideVideoInfo> listHiddenVideos(int parentId) {
        List<HideVideoInfo> videos = new ArrayList<>();
        if (this.videoDao != null) {
            videos = this.videoDao.queryBuilder().where(HideVideoDao.Properties.ParentId.eq(parentId)).list();
            final List<HideVideoInfo> missedVideos = HiddenVideoFiles.findMissingFiles(videos);
            if (missedVideos.size() > 0) {
                new Thread() {
                    @Override
                    public void run() {
                        // Each missing record goes through deleteHiddenVideo, which removes the
                        // row and then tries the file delete.
                        for (HideVideoInfo videoInfo : missedVideos) {
                            deleteHiddenVideo(videoInfo);
                        }
                    }
                }.start();
            }
        }
        return videos;
    }

    /**
     * kind goes straight to ThumbnailUtils.createVideoThumbnail; the frame is then scaled and
     * centre-cropped to exactly width by height. Returns null when no frame can be extracted.
     */
    public static Bitmap createVideoThumbnail(String filePath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if (bitmap == null) {
            return null;
        }
        Logger.log("vaultdbg", "w" + bitmap.getWidth());
        Logger.log("vaultdbg", "h" + bitmap.getHeight());
        // The full-size frame is recycled; only the scaled bitmap stays usable.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
