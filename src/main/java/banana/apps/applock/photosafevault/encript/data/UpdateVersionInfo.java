/*
 * Row holding a version string, with its id set after insert.
 */
package banana.apps.applock.photosafevault.encript.data;

public class UpdateVersionInfo {
    private Long id;
    private String version;

    public UpdateVersionInfo(Long id, String version) {
        this.id = id;
        this.version = version;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVersion() {
        return this.version;
    }
}
