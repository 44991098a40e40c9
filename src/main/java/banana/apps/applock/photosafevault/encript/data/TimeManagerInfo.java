/*
 * Row of TIME_MANAGER_INFO: a named time window, its start and end as text, and whether it is
 * switched on. The id is filled in after insert, and the other fields are fixed at construction.
 */
package banana.apps.applock.photosafevault.encript.data;

public class TimeManagerInfo {
    private Long id;
    private String name;
    /**
     * Stored as TEXT, so any format the caller chooses passes through unchecked.
     */
    private String startTime;
    private String endTime;
    /**
     * Stored as INTEGER 1 or 0; a null stays NULL and reads back as null.
     */
    private Boolean isOn;

    public TimeManagerInfo(Long id, String name, String startTime, String endTime, Boolean isOn) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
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

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Boolean getIsOn() {
        return this.isOn;
    }
}
