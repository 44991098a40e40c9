/*
 * Sets up greenDAO for the database of update versions. It registers UpdateVersionManagerDao on
 * the master, and greenDAO reads the table name and Properties from that class by reflection. It
 * creates per-session copies of the DAO. The nested open helper creates the UPDATE_VERSION_INFO
 * table on first open.
 */
package banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's DaoMaster for the update versions.
 */
public class UpdateVersionDaoHelper extends AbstractDaoMaster {
    /**
     * Used by both the master and the open helper.
     */
    public static final int SCHEMA_VERSION = 1;

    public UpdateVersionDaoHelper(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registration builds the DAO config from the class's TABLENAME and Properties fields, so
        // that class must declare them to match the table below.
        registerDaoClass(UpdateVersionManagerDao.class);
    }

    @Override
    public UpdateVersionDaoSession newSession() {
        // The default session keeps a per-session identity cache.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public UpdateVersionDaoSession newSession(IdentityScopeType type) {
        // Each session gets its own copies of the registered configs on this database.
        return new UpdateVersionDaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Opens the update-version database by name through greenDAO.
     */
    public static class UpdateVersionOpenHelper extends DatabaseOpenHelper {
        public UpdateVersionOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Two columns, the id and the VERSION text. The AUTOINCREMENT key supplies the id
            // written back after insert.
            db.execSQL("CREATE TABLE \"UPDATE_VERSION_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"VERSION\" TEXT)");
        }
    }
}
