/*
 * Opens the visitor database for greenDAO. VisitorOpenHelper creates the VISITOR_INFO table when
 * the file is new. The constructor wraps the SQLiteDatabase it yields and registers
 * VisitorModelDao, and newSession passes that registered config to a VisitorDaoSession. Callers
 * therefore get a database from the open helper before building this master on it.
 */
package banana.apps.applock.photosafevault.encript.data.VisitorModelDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's DaoMaster for the visitors.
 */
public class VisitorDaoHelper extends AbstractDaoMaster {
    /**
     * Shared by the master and the open helper, so both report the same schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    public VisitorDaoHelper(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Puts VisitorModelDao's config into daoConfigMap, where VisitorDaoSession looks it up.
        registerDaoClass(VisitorModelDao.class);
    }

    @Override
    public VisitorDaoSession newSession() {
        // A session-wide identity scope returns the same object when one row id is loaded twice in
        // a session.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public VisitorDaoSession newSession(IdentityScopeType type) {
        return new VisitorDaoSession(this.db, type, this.daoConfigMap);
    }

    public static class VisitorOpenHelper extends DatabaseOpenHelper {
        public VisitorOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database file; the columns match VisitorModelDao.Properties.
            db.execSQL("CREATE TABLE \"VISITOR_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"PACKAGE_NAME\" TEXT)");
        }
    }
}
