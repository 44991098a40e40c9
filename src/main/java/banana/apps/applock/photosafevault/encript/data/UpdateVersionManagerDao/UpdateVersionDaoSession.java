/*
 * Gives one session's UpdateVersionManagerDao, built from a clone of the config that
 * UpdateVersionDaoHelper registered. Each session therefore gets its own identity scope and never
 * shares cached entities with another session.
 */
package banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class UpdateVersionDaoSession extends AbstractDaoSession {
    private final UpdateVersionManagerDao updateVersionManagerDao;

    public UpdateVersionDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // A null from this lookup means the DAO class was not registered in
        // UpdateVersionDaoHelper.
        DaoConfig updateVersionManagerDaoConfig = daoConfigMap.get(UpdateVersionManagerDao.class).clone();
        updateVersionManagerDaoConfig.initIdentityScope(type);
        // The DAO is bound to this session and to the scoped copy of the config.
        this.updateVersionManagerDao = new UpdateVersionManagerDao(updateVersionManagerDaoConfig, this);
    }

    /**
     * Returns the same instance for the lifetime of the session.
     */
    public UpdateVersionManagerDao getUpdateVersionManagerDao() {
        return this.updateVersionManagerDao;
    }
}
