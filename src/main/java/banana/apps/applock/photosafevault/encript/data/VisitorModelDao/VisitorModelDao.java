/*
 * Maps VISITOR_INFO rows to VisitorInfo objects and back through EntityDao. The id and the package
 * name keep the same order, 0 then 1, in Properties, in values and in readEntity.
 */
package banana.apps.applock.photosafevault.encript.data.VisitorModelDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.VisitorInfo;

public class VisitorModelDao extends EntityDao<VisitorInfo> {

    public static final String TABLENAME = "VISITOR_INFO";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public VisitorModelDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(VisitorInfo entity) {
        // Array order must follow the Properties ordinals: the id at 0, the package name at 1.
        return new Object[]{entity.getId(), entity.getPackageName()};
    }

    @Override
    protected void setKey(VisitorInfo entity, Long key) {
        // Lets the DAO write the generated row id back into the entity after an insert.
        entity.setId(key);
    }

    @Override
    protected VisitorInfo readEntity(Cursor cursor, int offset) {
        // Reads relative to offset: offset 0 takes the id from column 0 and the name from column
        // 1.
        return new VisitorInfo(getLong(cursor, offset),
                cursor.getString(offset + 1));
    }
}
