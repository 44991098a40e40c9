/*
 * Opens the Wi-Fi lock manager database for greenDAO. WifiLockManagerOpenHelper creates the table
 * when the file is new. The constructor wraps the SQLiteDatabase it returns and registers
 * WIFILockManagerDao, and newSession builds a WifiLockManagerDaoSession from that registered
 * config. The open helper must therefore run before this master, and the master before any
 * session.
 */
package banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's DaoMaster for the Wi-Fi lock managers.
 */
public class WifiLockManagerDaoHelper extends AbstractDaoMaster {
    /**
     * Shared by the master and the open helper so both report the same schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    public WifiLockManagerDaoHelper(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // The session later looks this config up by class, so this registration must come first.
        registerDaoClass(WIFILockManagerDao.class);
    }

    @Override
    public WifiLockManagerDaoSession newSession() {
        // The default session scope returns the same object for a row id loaded twice in one
        // session.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public WifiLockManagerDaoSession newSession(IdentityScopeType type) {
        return new WifiLockManagerDaoSession(this.db, type, this.daoConfigMap);
    }

    public static class WifiLockManagerOpenHelper extends DatabaseOpenHelper {
        public WifiLockManagerOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new file; IS_ON is an INTEGER column that WIFILockManagerDao reads
            // as a boolean.
            db.execSQL("CREATE TABLE \"WIFI_LOCK_MANAGER_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"SSID\" TEXT, \"IS_ON\" INTEGER)");
        }
    }
}
