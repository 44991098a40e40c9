/*
 * Builds a session's WIFILockManagerDao from a clone of the master's registered config, so the
 * identity scope set here belongs only to this session.
 */
package banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class WifiLockManagerDaoSession extends AbstractDaoSession {
    private final WIFILockManagerDao wifiLockManagerDao;

    public WifiLockManagerDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig wifiLockManagerDaoConfig = daoConfigMap.get(WIFILockManagerDao.class).clone();
        // Applied to the clone, never to the master's shared config.
        wifiLockManagerDaoConfig.initIdentityScope(type);
        this.wifiLockManagerDao = new WIFILockManagerDao(wifiLockManagerDaoConfig, this);
    }

    public WIFILockManagerDao getWIFILockManagerDao() {
        return this.wifiLockManagerDao;
    }
}
