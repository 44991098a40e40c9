/*
 * Maps WIFI_LOCK_INFO rows to WifiLockInfo objects and back through EntityDao. Three columns keep
 * one order everywhere: the id, the package name, then the manager id. values writes them in that
 * order, and readEntity reads them back from offset, offset + 1 and offset + 2.
 */
package banana.apps.applock.photosafevault.encript.data.WIFILockInfoDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.WifiLockInfo;

public class WIFILockInfoDao extends EntityDao<WifiLockInfo> {

    public static final String TABLENAME = "WIFI_LOCK_INFO";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        /**
         * Stored as a plain INTEGER column; the table definition ties it to no other table.
         */
        public static final Property ManagerId = new Property(2, Long.class, "managerId", false, "MANAGER_ID");
    }

    public WIFILockInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(WifiLockInfo entity) {
        // Positions 0 to 2 must match the Properties ordinals, or values would land in the wrong
        // columns.
        return new Object[]{entity.getId(), entity.getPackageName(), entity.getManagerId()};
    }

    @Override
    protected void setKey(WifiLockInfo entity, Long key) {
        // Called so the autoincrement id assigned on insert is copied into the entity.
        entity.setId(key);
    }

    @Override
    protected WifiLockInfo readEntity(Cursor cursor, int offset) {
        // With offset 3 this reads the id from column 3, the package from column 4 and the manager
        // id from column 5.
        return new WifiLockInfo(getLong(cursor, offset),
                cursor.getString(offset + 1),
                getLong(cursor, offset + 2));
    }
}
