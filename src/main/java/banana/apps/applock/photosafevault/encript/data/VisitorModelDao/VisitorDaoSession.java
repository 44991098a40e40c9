/*
 * Builds the one VisitorModelDao of a session from the master's registered config. The config is
 * cloned, so the identity scope set here belongs to this session alone.
 */
package banana.apps.applock.photosafevault.encript.data.VisitorModelDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class VisitorDaoSession extends AbstractDaoSession {
    private final VisitorModelDao visitorModelDao;

    public VisitorDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig visitorModelDaoConfig = daoConfigMap.get(VisitorModelDao.class).clone();
        // Comes after the clone, so the scope never lands on the master's shared config.
        visitorModelDaoConfig.initIdentityScope(type);
        this.visitorModelDao = new VisitorModelDao(visitorModelDaoConfig, this);
    }

    public VisitorModelDao getVisitorModelDao() {
        return this.visitorModelDao;
    }
}
