/*
 * Collects each launchable app as a SelectableItem holding the package name and the visible label.
 * init runs the PackageManager query and replaces the list; getAppList returns whatever the last
 * init built.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import banana.apps.applock.photosafevault.encript.data.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that the launcher can start.
 */
public class InstalledAppLoader {
    private Context context = null;
    /**
     * Empty until init runs, so getAppList called before init returns an empty list.
     */
    private List<SelectableItem> appList = new ArrayList<>();

    public InstalledAppLoader(Context context) {
        this.context = context;
    }

    public void init() {
        PackageManager packageManager = this.context.getPackageManager();
        // Only activities with MAIN and LAUNCHER are returned, so apps without a launcher entry
        // are left out, and an app with two launcher activities appears twice.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A fresh list on each call, so a list taken from getAppList earlier keeps its old
        // contents.
        this.appList = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
            this.appList.add(new SelectableItem(info.activityInfo.packageName, info.loadLabel(packageManager).toString()));
        }
    }

    public List<SelectableItem> getAppList() {
        return this.appList;
    }
}
