/*
 * Gives one session's pair of DAOs: time managers and locked items. Each DAO gets a cloned config
 * with its own identity scope, so entities are cached per session and per DAO.
 */
package banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class TimeManagerInfoDaoSession extends AbstractDaoSession {
    private final TimeManagerInfoDao timeManagerInfoDao;
    private final LockedItemDao lockedItemDao;

    public TimeManagerInfoDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's cache apart from other sessions'. A class that was never
        // registered in the helper yields null and fails here.
        DaoConfig timeManagerInfoDaoConfig = daoConfigMap.get(TimeManagerInfoDao.class).clone();
        timeManagerInfoDaoConfig.initIdentityScope(type);
        this.timeManagerInfoDao = new TimeManagerInfoDao(timeManagerInfoDaoConfig, this);

        // Same steps for the locked items, with a separate config and cache.
        DaoConfig lockedItemDaoConfig = daoConfigMap.get(LockedItemDao.class).clone();
        lockedItemDaoConfig.initIdentityScope(type);
        this.lockedItemDao = new LockedItemDao(lockedItemDaoConfig, this);
    }

    /**
     * Returns the same instance for the whole session.
     */
    public TimeManagerInfoDao getTimeManagerInfoDao() {
        return this.timeManagerInfoDao;
    }

    public LockedItemDao getLockedItemDao() {
        return this.lockedItemDao;
    }
}
