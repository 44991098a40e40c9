/*
 * Holds one Wi-Fi lock manager row: a name, an SSID and an on flag. The fields are boxed, so each
 * can hold null. Only the id is settable, so the DAO can assign the key after an insert.
 */
package banana.apps.applock.photosafevault.encript.data;

public class WifiLockManagerInfo {
    private Long id;
    private String name;
    private String ssid;
    private Boolean isOn;

    public WifiLockManagerInfo(Long id, String name, String ssid, Boolean isOn) {
        this.id = id;
        this.name = name;
        this.ssid = ssid;
        this.isOn = isOn;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public String getSsid() {
        return this.ssid;
    }

    public Boolean getIsOn() {
        return this.isOn;
    }
}
