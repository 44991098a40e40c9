/*
 * Carries one video's fields as a read-only value. The constructor sets every field once and only
 * getters follow, so a changed video needs a new object.
 */
package banana.apps.applock.photosafevault.encript.model;

/**
 * A video as MediaStore lists it.
 */
public class MediaVideo {
    private int id;
    private String title;
    private String album;
    private String artist;
    private String displayName;
    private String mimeType;
    private String path;
    private long size;
    private long duration;

    /**
     * Argument order is id, title, album, artist, display name, MIME type, path, size, then
     * duration. Size and duration are both long, so swapping those two still compiles. The same
     * holds for the six String arguments.
     */
    public MediaVideo(int id, String title, String album, String artist, String displayName, String mimeType, String path, long size, long duration) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAlbum() {
        return this.album;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public long getDuration() {
        return this.duration;
    }
}
