/*
 * Plain holder for one vaulted video row. Its constructor takes the fields in the table's column
 * order, the same order HideVideoDao.readEntity uses. Only the id can change after construction.
 */
package banana.apps.applock.photosafevault.encript.data;

/**
 * A video moved into the vault: where it came from, where it is hidden and its MediaStore details.
 */
public class HideVideoInfo {
    /**
     * Null until the row is inserted; EntityDao then sets it to the new row id.
     */
    private Long id;
    /**
     * Nullable Integer, stored as INTEGER in PARENT_ID.
     */
    private Integer parentId;
    private String title;
    private String album;
    private String artist;
    /**
     * Kept next to hiddenPath so both the original location and the hidden copy are known.
     */
    private String originalPath;
    private String displayName;
    private String mimeType;
    private Long duration;
    /**
     * Stored as TEXT in HIDDEN_PATH.
     */
    private String hiddenPath;
    private Long size;
    private Long date;

    /**
     * Argument order is column order; swapping two String arguments compiles but stores values in
     * the wrong columns.
     */
    public HideVideoInfo(Long id, Integer parentId, String title, String album, String artist, String originalPath, String displayName, String mimeType, Long duration, String hiddenPath, Long size, Long date) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.originalPath = originalPath;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.duration = duration;
        this.hiddenPath = hiddenPath;
        this.size = size;
        this.date = date;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The only setter, used by the DAO after insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getParentId() {
        return this.parentId;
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

    public String getOriginalPath() {
        return this.originalPath;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public Long getDuration() {
        return this.duration;
    }

    public String getHiddenPath() {
        return this.hiddenPath;
    }

    public Long getSize() {
        return this.size;
    }

    public Long getDate() {
        return this.date;
    }
}
