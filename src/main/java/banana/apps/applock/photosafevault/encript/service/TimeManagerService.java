/*
 * Stores TimeManagerInfo rows in a local "timemanagerinfo" database and builds the installed-app
 * list, with each app marked by whether TimeLockQuery links it to a given entry. The DAO is opened
 * in the constructor and reused by every call. The database methods return false, -1, null or an
 * empty list rather than touching a null DAO.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;

import banana.apps.applock.photosafevault.encript.AppLockApplication;
import banana.apps.applock.photosafevault.encript.data.LockedItem;
import banana.apps.applock.photosafevault.encript.data.SelectableItem;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfo;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDao;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDaoHelper;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDaoHelper.TimeManagerInfoOpenHelper;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDaoSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TimeManagerService {
    private TimeManagerInfoDao timeManagerDao = null;
    private TimeManagerInfoDaoSession daoSession = null;
    private Context context = null;

    public TimeManagerService(Context context) {
        this.context = context;
        initDao(context);
    }

    /**
     * Returns true once the row is inserted or replaced, false with a null DAO.
     */
    public boolean saveTimeInfo(TimeManagerInfo timeInfo) {
        if (this.timeManagerDao == null) {
            return false;
        }
        this.timeManagerDao.insertOrReplace(timeInfo);
        return true;
    }

    /**
     * Plain insert, unlike saveTimeInfo; returns the new row id, or -1 without a DAO.
     */
    public long insertTimeInfo(TimeManagerInfo timeInfo) {
        if (this.timeManagerDao != null) {
            return this.timeManagerDao.insert(timeInfo);
        }
        return -1;
    }

    /**
     * Each app is selected when any locked item for this entry has the same package name; the
     * inner loop stops at the first match. The loader's own list is changed in place, sorted with
     * the shared app comparator and returned.
     */
    public List<SelectableItem> listWithSelection(TimeManagerInfo timeInfo) {
        InstalledAppLoader loader = new InstalledAppLoader(this.context);
        loader.init();
        List<SelectableItem> apps = loader.getAppList();
        TimeLockQuery query = new TimeLockQuery(this.context);
        List<LockedItem> lockedList = query.listByTimeManager(timeInfo);
        for (SelectableItem item : apps) {
            boolean selected = false;
            Iterator<LockedItem> it = lockedList.iterator();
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
        Collections.sort(apps, AppLockApplication.appComparator);
        return apps;
    }

    /**
     * The DAO's list is returned directly when there is a DAO; the empty list is only for a
     * missing DAO.
     */
    public List<TimeManagerInfo> listTimeInfos() {
        List<TimeManagerInfo> list = new ArrayList<>();
        if (this.timeManagerDao != null) {
            return this.timeManagerDao.loadAll();
        }
        return list;
    }

    /**
     * Takes the first result of an id query; null when none matches or there is no DAO.
     */
    public TimeManagerInfo findById(long id) {
        if (this.timeManagerDao != null) {
            Iterator<TimeManagerInfo> it = this.timeManagerDao.queryBuilder().where(TimeManagerInfoDao.Properties.Id.eq(id)).list().iterator();
            if (it.hasNext()) {
                return it.next();
            }
        }
        return null;
    }

    /**
     * Reports true whenever the delete is issued, even if no row had that id.
     */
    public boolean deleteById(long id) {
        boolean deleted = false;
        if (this.timeManagerDao != null) {
            this.timeManagerDao.queryBuilder().where(TimeManagerInfoDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
            deleted = true;
        }
        return deleted;
    }

    /**
     * Guarded so calling it again keeps the first session; the database name is fixed.
     */
    public void initDao(Context context) {
        if (this.timeManagerDao == null) {
            this.daoSession = new TimeManagerInfoDaoHelper(new TimeManagerInfoOpenHelper(context, "timemanagerinfo", null).getWritableDatabase()).newSession();
            this.timeManagerDao = this.daoSession.getTimeManagerInfoDao();
        }
    }
}
