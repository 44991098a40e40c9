/*
 * Row in a selectable list of apps, sorted by AppLockApplication.appComparator.
 */
package banana.apps.applock.photosafevault.encript.data;

/**
 * An installed app in a list where apps can be selected.
 */
public class SelectableItem {
    private String packageName;
    private String label;
    /**
     * Starts false, so a new item sorts among the unselected ones.
     */
    private boolean selected;

    public SelectableItem(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * The Boolean is unboxed into the primitive field, so it must not be null.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
