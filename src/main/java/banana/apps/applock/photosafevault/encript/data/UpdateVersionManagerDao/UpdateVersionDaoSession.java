package banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class UpdateVersionDaoSession extends AbstractDaoSession {
    private final UpdateVersionManaferDao updateVersionManaferDao;

    public UpdateVersionDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig updateVersionManaferDaoConfig = daoConfigMap.get(UpdateVersionManaferDao.class).clone();
        updateVersionManaferDaoConfig.initIdentityScope(type);
        this.updateVersionManaferDao = new UpdateVersionManaferDao(updateVersionManaferDaoConfig, this);
    }

    public UpdateVersionManaferDao getUpdateVersionManaferDao() {
        return this.updateVersionManaferDao;
    }
}
