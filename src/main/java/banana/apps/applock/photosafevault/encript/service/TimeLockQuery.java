/*
 * Opens the time manager database once, in the constructor, and keeps the LockedItemDao of one
 * session. listByTimeManager then runs a single equality query on that DAO.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;

import banana.apps.applock.photosafevault.encript.data.LockedItem;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfo;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.LockedItemDao;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDaoHelper;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDaoHelper.TimeManagerInfoOpenHelper;

import java.util.List;

/**
 * The apps locked under a time manager, from the "timemanagerinfo" database.
 */
public class TimeLockQuery {
    private LockedItemDao lockedItemDao = null;

    public TimeLockQuery(Context context) {
        // The open helper is built and opened here, so the constructor does database I/O and
        // creates the tables on first use.
        this.lockedItemDao = new TimeManagerInfoDaoHelper(new TimeManagerInfoOpenHelper(context, "timemanagerinfo", null).getWritableDatabase()).newSession().getLockedItemDao();
    }

    public List<LockedItem> listByTimeManager(TimeManagerInfo timeInfo) {
        // Returns every LockedItem whose TimeManagerId equals this manager's id.
        return this.lockedItemDao.queryBuilder().where(LockedItemDao.Properties.TimeManagerId.eq(timeInfo.getId())).list();
    }
}
