/*
 * Application class that publishes itself as the shared context and holds the sort order for app
 * lists.
 */
package banana.apps.applock.photosafevault.encript;

import android.app.Application;

import banana.apps.applock.photosafevault.AppContext;
import banana.apps.applock.photosafevault.encript.data.SelectableItem;

import java.util.Comparator;

public class AppLockApplication extends Application {

    /**
     * Selected apps first, then by label.
     */
    public static final Comparator<SelectableItem> appComparator = new Comparator<SelectableItem>() {
        @Override
        public int compare(SelectableItem first, SelectableItem second) {
            // Example: a selected "Zoo" sorts before an unselected "App"; between two items with
            // the same state, "apple" and "Bank" sort by case-insensitive label.
            if (first.isSelected() != second.isSelected()) {
                return first.isSelected() ? -1 : 1;
            }
            return first.getLabel().compareToIgnoreCase(second.getLabel());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity or service, so later static calls through AppContext find a
        // context.
        AppContext.context = this;
    }
}
