/*
 * Opens the Wi-Fi lock database for greenDAO. WifiLockInfoOpenHelper creates the WIFI_LOCK_INFO
 * table when the file is new. The constructor wraps the SQLiteDatabase it returns and registers
 * WIFILockInfoDao. newSession then builds a WifiLockInfoDaoSession from that registered config, so
 * the open helper comes first and sessions come last.
 */
package banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's DaoMaster for the Wi-Fi locks.
 */
public class WifiLockInfoDaoHelper extends AbstractDaoMaster {
    /**
     * Given to both the master and the open helper so they agree on the schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    public WifiLockInfoDaoHelper(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Without this registration the session's config lookup for WIFILockInfoDao would find
        // nothing.
        registerDaoClass(WIFILockInfoDao.class);
    }

    @Override
    public WifiLockInfoDaoSession newSession() {
        // The default session scope gives one object per row id within a session.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public WifiLockInfoDaoSession newSession(IdentityScopeType type) {
        return new WifiLockInfoDaoSession(this.db, type, this.daoConfigMap);
    }

    public static class WifiLockInfoOpenHelper extends DatabaseOpenHelper {
        public WifiLockInfoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only on a new file; the column order matches WIFILockInfoDao.Properties.
            db.execSQL("CREATE TABLE \"WIFI_LOCK_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"PACKAGE_NAME\" TEXT, \"MANAGER_ID\" INTEGER)");
        }
    }
}
