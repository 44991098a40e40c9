/*
 * Stores WifiLockManagerInfo rows in a local "wifiLockManager" database and reads Wi-Fi state
 * through the system WifiManager. listManagersWithSelection marks each installed app that has a
 * WifiLockInfo row for a manager. It creates a WifiLockInfoService on first use and keeps it in a
 * field for later calls. getConfiguredSsids returns the saved network names with quotes removed,
 * switching Wi-Fi on and back off when it is not already enabled or enabling.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import banana.apps.applock.photosafevault.encript.AppLockApplication;
import banana.apps.applock.photosafevault.encript.data.SelectableItem;
import banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao.WIFILockManagerDao;
import banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao.WifiLockManagerDaoHelper;
import banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao.WifiLockManagerDaoHelper.WifiLockManagerOpenHelper;
import banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao.WifiLockManagerDaoSession;
import banana.apps.applock.photosafevault.encript.data.WifiLockInfo;
import banana.apps.applock.photosafevault.encript.data.WifiLockManagerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WifiLockManagerService {
    private WIFILockManagerDao managerDao = null;
    private WifiLockManagerDaoSession daoSession = null;
    private Context context = null;
    /**
     * Created lazily by listManagersWithSelection and reused afterwards.
     */
    private WifiLockInfoService wifiLockInfoService = null;

    public WifiLockManagerService(Context context) {
        this.context = context;
        initDao(context);
    }

    /**
     * Plain insert returning the new row id, or -1 without a DAO.
     */
    public long insertManager(WifiLockManagerInfo managerInfo) {
        if (this.managerDao != null) {
            return this.managerDao.insert(managerInfo);
        }
        return -1;
    }

    /**
     * Returns true once the row is inserted or replaced, false without a DAO.
     */
    public boolean saveManager(WifiLockManagerInfo managerInfo) {
        if (this.managerDao != null) {
            this.managerDao.insertOrReplace(managerInfo);
        }
        return this.managerDao != null;
    }

    /**
     * Returns an empty list without a DAO. Otherwise an app is selected on the first WifiLockInfo
     * with an equal package name, and the loader's list is sorted in place and returned.
     */
    public List<SelectableItem> listManagersWithSelection(long managerId) {
        List<SelectableItem> list = new ArrayList<>();
        if (this.managerDao == null) {
            return list;
        }
        InstalledAppLoader loader = new InstalledAppLoader(this.context);
        loader.init();
        List<SelectableItem> apps = loader.getAppList();
        if (this.wifiLockInfoService == null) {
            this.wifiLockInfoService = new WifiLockInfoService(this.context);
        }
        // The throwaway WifiLockManagerInfo carries only the id, the one field listWifiLocks
        // reads.
        List<WifiLockInfo> infos = this.wifiLockInfoService.listWifiLocks(new WifiLockManagerInfo(managerId, "", "", false));
        for (SelectableItem item : apps) {
            boolean selected = false;
            Iterator<WifiLockInfo> it = infos.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (item.getPackageName().equals(it.next().getPackageName())) {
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
     * An empty list only when the DAO is missing.
     */
    public List<WifiLockManagerInfo> listManagers() {
        List<WifiLockManagerInfo> list = new ArrayList<>();
        if (this.managerDao != null) {
            return this.managerDao.loadAll();
        }
        return list;
    }

    /**
     * The first row with that id, or null when none matches or there is no DAO.
     */
    public WifiLockManagerInfo findManager(long id) {
        if (this.managerDao != null) {
            Iterator<WifiLockManagerInfo> it = this.managerDao.queryBuilder().where(WIFILockManagerDao.Properties.Id.eq(id)).list().iterator();
            if (it.hasNext()) {
                return it.next();
            }
        }
        return null;
    }

    /**
     * True whenever the delete is issued; a null info or id throws. The manager's WifiLockInfo
     * rows are not touched here.
     */
    public boolean deleteManager(WifiLockManagerInfo info) {
        boolean deleted = false;
        if (this.managerDao != null) {
            this.managerDao.queryBuilder().where(WIFILockManagerDao.Properties.Id.eq(info.getId().intValue())).buildDelete().executeDeleteWithoutDetachingEntities();
            deleted = true;
        }
        return deleted;
    }

    /**
     * Enabling, disabling, disabled and unknown all count as off.
     */
    public boolean isWifiEnabled() {
        // "wifi" is the value of Context.WIFI_SERVICE.
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        if (wifiManager == null || wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            return false;
        }
        return true;
    }

    public List<String> getConfiguredSsids() {
        List<String> ssids = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        int wifiState = wifiManager.getWifiState();
        // When disabled, disabling or unknown, Wi-Fi is switched on before the networks are read.
        if (wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == WifiManager.WIFI_STATE_DISABLING || wifiState == WifiManager.WIFI_STATE_UNKNOWN) {
            wifiManager.setWifiEnabled(true);
            // The list is read right after the enable request, which returns before Wi-Fi is
            // actually on, and Wi-Fi is then disabled again, so the call leaves Wi-Fi off.
            List<WifiConfiguration> wifiConfigs = wifiManager.getConfiguredNetworks();
            if (wifiConfigs != null && wifiConfigs.size() > 0) {
                for (WifiConfiguration w : wifiConfigs) {
                    // Saved SSIDs come wrapped in quotes, e.g. "\"HomeNet\"" becomes HomeNet;
                    // every quote is removed, not only the outer pair.
                    ssids.add(w.SSID.replace("\"", ""));
                }
            }
            wifiManager.setWifiEnabled(false);
        } else {
            // Enabled or enabling: the networks are read without changing the Wi-Fi state.
            List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            if (!(configurations == null || configurations.size() <= 0 || configurations == null)) {
                for (WifiConfiguration wc : configurations) {
                    ssids.add(wc.SSID.replace("\"", ""));
                }
            }
        }
        return ssids;
    }

    /**
     * Opened once; later calls keep the existing session.
     */
    public void initDao(Context context) {
        if (this.managerDao == null) {
            this.daoSession = new WifiLockManagerDaoHelper(new WifiLockManagerOpenHelper(context, "wifiLockManager", null).getWritableDatabase()).newSession();
            this.managerDao = this.daoSession.getWIFILockManagerDao();
        }
    }
}
