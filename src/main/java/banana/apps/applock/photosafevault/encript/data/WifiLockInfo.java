/*
 * Holds one WIFI_LOCK_INFO row as WIFILockInfoDao reads and writes it: an id, a package name and a
 * manager id. Only the id can change after construction, so the DAO can fill in the generated key
 * after an insert.
 */
package banana.apps.applock.photosafevault.encript.data;

/**
 * An app locked under a Wi-Fi lock manager.
 */
public class WifiLockInfo {
    private Long id;
    private String packageName;
    private Long managerId;

    public WifiLockInfo(Long id, String packageName, Long managerId) {
        this.id = id;
        this.packageName = packageName;
        this.managerId = managerId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public Long getManagerId() {
        return this.managerId;
    }
}
