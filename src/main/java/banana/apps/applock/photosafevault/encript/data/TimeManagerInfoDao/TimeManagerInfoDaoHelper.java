/*
 * Sets up greenDAO for one database that holds both the time managers and the apps locked under
 * them. The constructor registers both DAOs. Each session then builds its own copy of each DAO.
 * The nested open helper creates both tables when the database file is first made.
 */
package banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's DaoMaster for the time managers and the apps they lock.
 */
public class TimeManagerInfoDaoHelper extends AbstractDaoMaster {
    /**
     * Shared by the master and the open helper so both see the same schema level.
     */
    public static final int SCHEMA_VERSION = 1;

    public TimeManagerInfoDaoHelper(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(TimeManagerInfoDao.class);
        // Both DAOs are registered on one master, so a single session gives access to both tables
        // on the same database.
        registerDaoClass(LockedItemDao.class);
    }

    @Override
    public TimeManagerInfoDaoSession newSession() {
        // The default session caches entities per session by id.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public TimeManagerInfoDaoSession newSession(IdentityScopeType type) {
        // Each session gets this database and its own copies of both configs.
        return new TimeManagerInfoDaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Opens the file through greenDAO; onCreate runs only when the database doesn't exist yet.
     */
    public static class TimeManagerInfoOpenHelper extends DatabaseOpenHelper {
        public TimeManagerInfoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Columns follow TimeManagerInfoDao.Properties; IS_ON is an INTEGER for the stored 1
            // or 0.
            db.execSQL("CREATE TABLE \"TIME_MANAGER_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"START_TIME\" TEXT, \"END_TIME\" TEXT, \"IS_ON\" INTEGER)");
            // Columns follow LockedItemDao.Properties. TIME_MANAGER_ID is a plain INTEGER with no
            // reference constraint.
            db.execSQL("CREATE TABLE \"LOCKED_ITEM\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"PACKAGE_NAME\" TEXT, \"TIME_MANAGER_ID\" INTEGER)");
        }
    }
}
