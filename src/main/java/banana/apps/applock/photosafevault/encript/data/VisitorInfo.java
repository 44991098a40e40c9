/*
 * Holds one visitor row: an id the DAO may set after insert, and a package name fixed once built.
 */
package banana.apps.applock.photosafevault.encript.data;

public class VisitorInfo {
    private Long id;
    private String packageName;

    public VisitorInfo(Long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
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
}
