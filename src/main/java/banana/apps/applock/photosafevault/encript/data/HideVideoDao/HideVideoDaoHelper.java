/*
 * Sets up greenDAO for the video vault database, whose only table is HIDE_VIDEO_INFO. The helper's
 * constructor registers HideVideoDao, and greenDAO builds that DAO's configuration by reflection.
 * Sessions created here each get their own HideVideoDao. The nested open helper creates the table
 * the first time the database file is made.
 */
package banana.apps.applock.photosafevault.encript.data.HideVideoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO's DaoMaster for the video vault.
 */
public class HideVideoDaoHelper extends AbstractDaoMaster {
    /**
     * Passed both to the DAO master and to the open helper, so the opened database and the
     * registered DAOs agree on the schema level.
     */
    public static final int SCHEMA_VERSION = 1;

    public HideVideoDaoHelper(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Without this registration the session's config lookup finds nothing for HideVideoDao.
        registerDaoClass(HideVideoDao.class);
    }

    @Override
    public HideVideoDaoSession newSession() {
        // Default sessions use a per-session identity scope: loading the same id twice in one
        // session returns the same object.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public HideVideoDaoSession newSession(IdentityScopeType type) {
        // Every session shares this database and the registered configs, and gets its own copies
        // of the configs.
        return new HideVideoDaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Opens the database file through greenDAO and creates the schema on first open.
     */
    public static class HideVideoOpenHelper extends DatabaseOpenHelper {
        public HideVideoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The column order and types must match HideVideoDao.Properties. The AUTOINCREMENT
            // primary key gives the row id that insert writes back into the entity.
            db.execSQL("CREATE TABLE \"HIDE_VIDEO_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"PARENT_ID\" INTEGER, \"TITLE\" TEXT, \"ALBUM\" TEXT, \"ARTIST\" TEXT, \"ORIGINAL_PATH\" TEXT, \"DISPLAY_NAME\" TEXT, \"MIME_TYPE\" TEXT, \"DURATION\" INTEGER, \"HIDDEN_PATH\" TEXT, \"SIZE\" INTEGER, \"DATE\" INTEGER)");
        }
    }
}
