/*
 * Maps LockedItem to the LOCKED_ITEM table, whose three columns are the id, the package name and
 * the time manager id. It relies on EntityDao for binding and keys. Its values() order and its
 * readEntity offsets must match the Properties ordinals and the CREATE TABLE in
 * TimeManagerInfoDaoHelper.
 */
package banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.LockedItem;

public class LockedItemDao extends EntityDao<LockedItem> {

    /**
     * Found by greenDAO through reflection at registration, and must equal the created table's
     * name.
     */
    public static final String TABLENAME = "LOCKED_ITEM";

    /**
     * Ordinal n here is slot n in values() and offset + n in readEntity.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property TimeManagerId = new Property(2, Long.class, "timeManagerId", false, "TIME_MANAGER_ID");
    }

    public LockedItemDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(LockedItem entity) {
        // Id first, then package name and time manager id, in column order.
        return new Object[]{entity.getId(), entity.getPackageName(), entity.getTimeManagerId()};
    }

    @Override
    protected void setKey(LockedItem entity, Long key) {
        // Receives the row id generated on insert.
        entity.setId(key);
    }

    @Override
    protected LockedItem readEntity(Cursor cursor, int offset) {
        // Both Long columns go through getLong, so a NULL time manager id reads back as null
        // rather than 0.
        return new LockedItem(getLong(cursor, offset),
                cursor.getString(offset + 1),
                getLong(cursor, offset + 2));
    }
}
