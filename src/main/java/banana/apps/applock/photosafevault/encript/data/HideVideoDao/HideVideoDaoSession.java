/*
 * Holds the HideVideoDao for one session, built from a copy of the registered config.
 */
package banana.apps.applock.photosafevault.encript.data.HideVideoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class HideVideoDaoSession extends AbstractDaoSession {
    private final HideVideoDao hideVideoDao;

    public HideVideoDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that each session gets its own identity scope and never shares
        // cached entities with another session.
        DaoConfig hideVideoDaoConfig = daoConfigMap.get(HideVideoDao.class).clone();
        hideVideoDaoConfig.initIdentityScope(type);
        // Passing this session lets the DAO work within it.
        this.hideVideoDao = new HideVideoDao(hideVideoDaoConfig, this);
    }

    public HideVideoDao getHideVideoDao() {
        return this.hideVideoDao;
    }
}
