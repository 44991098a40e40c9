/*
 * Builds a session's WIFILockInfoDao from a clone of the master's registered config, so the
 * identity scope chosen here affects only this session.
 */
package banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class WifiLockInfoDaoSession extends AbstractDaoSession {
    private final WIFILockInfoDao wifiLockInfoDao;

    public WifiLockInfoDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig wifiLockInfoDaoConfig = daoConfigMap.get(WIFILockInfoDao.class).clone();
        // Set on the clone, so the shared master config stays unchanged.
        wifiLockInfoDaoConfig.initIdentityScope(type);
        this.wifiLockInfoDao = new WIFILockInfoDao(wifiLockInfoDaoConfig, this);
    }

    public WIFILockInfoDao getWIFILockInfoDao() {
        return this.wifiLockInfoDao;
    }
}
