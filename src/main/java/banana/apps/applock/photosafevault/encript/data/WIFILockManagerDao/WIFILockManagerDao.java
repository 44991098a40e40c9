/*
 * Maps WIFI_LOCK_MANAGER_INFO rows to WifiLockManagerInfo objects and back through EntityDao. Four
 * columns keep one order: the id, the name, the SSID and the on flag. values writes them in that
 * order, and readEntity reads them back at offset through offset + 3.
 */
package banana.apps.applock.photosafevault.encript.data.WIFILockManagerDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.WifiLockManagerInfo;

public class WIFILockManagerDao extends EntityDao<WifiLockManagerInfo> {

    public static final String TABLENAME = "WIFI_LOCK_MANAGER_INFO";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Ssid = new Property(2, String.class, "ssid", false, "SSID");
        /**
         * A Boolean property over an INTEGER column, since SQLite has no boolean type.
         */
        public static final Property IsOn = new Property(3, Boolean.class, "isOn", false, "IS_ON");
    }

    public WIFILockManagerDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(WifiLockManagerInfo entity) {
        // Positions 0 to 3 must follow the Properties ordinals.
        return new Object[]{entity.getId(), entity.getName(), entity.getSsid(), entity.getIsOn()};
    }

    @Override
    protected void setKey(WifiLockManagerInfo entity, Long key) {
        // Lets the DAO write the generated id into the entity after an insert.
        entity.setId(key);
    }

    @Override
    protected WifiLockManagerInfo readEntity(Cursor cursor, int offset) {
        // The flag at offset + 3 goes through getBoolean, because the column holds an integer, not
        // text.
        return new WifiLockManagerInfo(getLong(cursor, offset),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                getBoolean(cursor, offset + 3));
    }
}
