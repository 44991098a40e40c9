/*
 * Records package names in a local "visitorModel" database and merges them with the installed-app
 * list, marking each app that has a stored entry. Unlike the other services here, initDao has no
 * null check, so each call opens a fresh session and replaces the DAO.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;

import banana.apps.applock.photosafevault.encript.AppLockApplication;
import banana.apps.applock.photosafevault.encript.data.SelectableItem;
import banana.apps.applock.photosafevault.encript.data.VisitorInfo;
import banana.apps.applock.photosafevault.encript.data.VisitorModelDao.VisitorDaoHelper;
import banana.apps.applock.photosafevault.encript.data.VisitorModelDao.VisitorDaoHelper.VisitorOpenHelper;
import banana.apps.applock.photosafevault.encript.data.VisitorModelDao.VisitorDaoSession;
import banana.apps.applock.photosafevault.encript.data.VisitorModelDao.VisitorModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VisitorService {
    private Context context = null;
    private VisitorDaoSession daoSession = null;
    private VisitorModelDao visitorDao = null;

    public VisitorService(Context context) {
        this.context = context;
        initDao();
    }

    public void initDao() {
        this.daoSession = new VisitorDaoHelper(new VisitorOpenHelper(this.context, "visitorModel", null).getWritableDatabase()).newSession();
        this.visitorDao = this.daoSession.getVisitorModelDao();
    }

    /**
     * Inserts a row with a null id so the DAO assigns one; nothing here checks for an existing row
     * with the same package.
     */
    public boolean addVisitor(String packageName) {
        if (this.visitorDao == null) {
            return false;
        }
        this.visitorDao.insert(new VisitorInfo(null, packageName));
        return true;
    }

    /**
     * Without a DAO the empty list is sorted and returned. Otherwise every installed app comes
     * back, selected if any stored row has the same package name, and sorted with the shared app
     * comparator.
     */
    public List<SelectableItem> listVisitors() {
        List<SelectableItem> list = new ArrayList<>();
        if (this.visitorDao != null) {
            List<VisitorInfo> allVisitors = this.visitorDao.loadAll();
            InstalledAppLoader loader = new InstalledAppLoader(this.context);
            loader.init();
            list = loader.getAppList();
            for (SelectableItem item : list) {
                boolean selected = false;
                Iterator<VisitorInfo> it = allVisitors.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().getPackageName().equals(item.getPackageName())) {
                            selected = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                item.setSelected(selected);
            }
        }
        Collections.sort(list, AppLockApplication.appComparator);
        return list;
    }

    /**
     * Deletes every row with that package name, duplicates included, and returns true even if none
     * matched.
     */
    public boolean removeVisitor(String name) {
        if (this.visitorDao == null) {
            return false;
        }
        this.visitorDao.queryBuilder().where(VisitorModelDao.Properties.PackageName.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * Loads all rows only to test whether at least one exists.
     */
    public boolean hasVisitors() {
        if (this.visitorDao == null || this.visitorDao.loadAll().size() <= 0) {
            return false;
        }
        return true;
    }
}
