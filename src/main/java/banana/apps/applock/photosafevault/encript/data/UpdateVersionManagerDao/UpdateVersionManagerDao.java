/*
 * Maps rows of the UPDATE_VERSION_INFO table to UpdateVersionInfo objects and back for greenDAO,
 * through the EntityDao base class. values, setKey and readEntity must agree on one column order:
 * the id first, then the version.
 */
package banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.UpdateVersionInfo;

public class UpdateVersionManagerDao extends EntityDao<UpdateVersionInfo> {

    public static final String TABLENAME = "UPDATE_VERSION_INFO";

    public static class Properties {
        /**
         * The ordinal given here, 0 or 1, is the column's place in that shared order.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Version = new Property(1, String.class, "version", false, "VERSION");
    }

    public UpdateVersionManagerDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(UpdateVersionInfo entity) {
        // Index 0 is the id and index 1 the version, matching the Properties ordinals.
        return new Object[]{entity.getId(), entity.getVersion()};
    }

    @Override
    protected void setKey(UpdateVersionInfo entity, Long key) {
        entity.setId(key);
    }

    @Override
    protected UpdateVersionInfo readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so offset 2 reads the id from column 2 and the
        // version from column 3.
        return new UpdateVersionInfo(getLong(cursor, offset),
                cursor.getString(offset + 1));
    }
}
