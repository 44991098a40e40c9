/*
 * Stores WifiLockInfo rows, each tying a package name to a manager id, in a local "wifiLockInfo"
 * database opened by the constructor. Rows are written by saveWifiLock and removed either one
 * package at a time or all at once for a manager. WifiLockManagerService reads them through
 * listWifiLocks to mark apps as selected.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;

import banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao.WIFILockInfoDao;
import banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao.WifiLockInfoDaoHelper;
import banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao.WifiLockInfoDaoHelper.WifiLockInfoOpenHelper;
import banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao.WifiLockInfoDaoSession;
import banana.apps.applock.photosafevault.encript.data.WifiLockInfo;
import banana.apps.applock.photosafevault.encript.data.WifiLockManagerInfo;

import java.util.ArrayList;
import java.util.List;

public class WifiLockInfoService {
    private Context context = null;
    private WIFILockInfoDao wifiLockInfoDao = null;
    private WifiLockInfoDaoSession daoSession = null;

    public WifiLockInfoService(Context context) {
        this.context = context;
        initDao();
    }

    /**
     * Matches on both package name and manager id, so the same package under another manager is
     * kept; true once the delete runs.
     */
    public boolean deleteWifiLock(WifiLockInfo wifiLockInfo) {
        if (this.wifiLockInfoDao == null || wifiLockInfo == null) {
            return false;
        }
        this.wifiLockInfoDao.queryBuilder().where(WIFILockInfoDao.Properties.PackageName.eq(wifiLockInfo.getPackageName()), WIFILockInfoDao.Properties.ManagerId.eq(wifiLockInfo.getManagerId())).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * Removes all rows for the manager's id, narrowed to int; a null id throws here.
     */
    public boolean deleteWifiLocksByManager(WifiLockManagerInfo managerInfo) {
        if (this.wifiLockInfoDao == null || managerInfo == null) {
            return false;
        }
        this.wifiLockInfoDao.queryBuilder().where(WIFILockInfoDao.Properties.ManagerId.eq(managerInfo.getId().intValue())).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * Without a DAO returns an empty list; otherwise queries by the manager id as a decimal
     * string, e.g. id 7 becomes "7". Only the DAO is checked, so a null managerInfo or id throws.
     */
    public List<WifiLockInfo> listWifiLocks(WifiLockManagerInfo managerInfo) {
        List<WifiLockInfo> list = new ArrayList<>();
        if (this.wifiLockInfoDao == null) {
            return list;
        }
        return this.wifiLockInfoDao.queryBuilder().where(WIFILockInfoDao.Properties.ManagerId.eq(String.valueOf(managerInfo.getId().intValue()))).list();
    }

    public boolean saveWifiLock(WifiLockInfo wifiLockInfo) {
        if (this.wifiLockInfoDao == null || wifiLockInfo == null) {
            return false;
        }
        this.wifiLockInfoDao.insertOrReplace(wifiLockInfo);
        return true;
    }

    /**
     * Opened once; later calls keep the existing session.
     */
    public void initDao() {
        if (this.wifiLockInfoDao == null) {
            this.daoSession = new WifiLockInfoDaoHelper(new WifiLockInfoOpenHelper(this.context, "wifiLockInfo", null).getWritableDatabase()).newSession();
            this.wifiLockInfoDao = this.daoSession.getWIFILockInfoDao();
        }
    }
}
