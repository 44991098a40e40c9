/*
 * Row of LOCKED_ITEM linking a package name to a time manager by id.
 */
package banana.apps.applock.photosafevault.encript.data;

/**
 * An app locked under a time manager.
 */
public class LockedItem {
    private Long id;
    private String packageName;
    /**
     * Holds a TIME_MANAGER_INFO id; the schema has no foreign key, so nothing ties it to an
     * existing row.
     */
    private Long timeManagerId;

    public LockedItem(Long id, String packageName, Long timeManagerId) {
        this.id = id;
        this.packageName = packageName;
        this.timeManagerId = timeManagerId;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Set by LockedItemDao after insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public Long getTimeManagerId() {
        return this.timeManagerId;
    }
}
