/*
 * Maps TimeManagerInfo to the TIME_MANAGER_INFO table through the shared EntityDao logic. The only
 * non-text, non-key column is IS_ON. It is a Boolean, which bindValues writes as 1 or 0 and
 * getBoolean reads back. The order in Properties, values(), readEntity and the CREATE TABLE must
 * stay the same.
 */
package banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfo;

public class TimeManagerInfoDao extends EntityDao<TimeManagerInfo> {

    /**
     * Read by greenDAO's reflection when TimeManagerInfoDaoHelper registers this DAO.
     */
    public static final String TABLENAME = "TIME_MANAGER_INFO";

    /**
     * The five ordinals match the five columns created in TimeManagerInfoDaoHelper.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public static final Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        /**
         * Declared Boolean but kept in an INTEGER column.
         */
        public static final Property IsOn = new Property(4, Boolean.class, "isOn", false, "IS_ON");
    }

    public TimeManagerInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(TimeManagerInfo entity) {
        // The Boolean in the last slot goes through EntityDao's boolean branch; a null leaves the
        // column NULL.
        return new Object[]{entity.getId(), entity.getName(), entity.getStartTime(), entity.getEndTime(), entity.getIsOn()};
    }

    @Override
    protected void setKey(TimeManagerInfo entity, Long key) {
        // Gives the entity its generated row id after insert.
        entity.setId(key);
    }

    @Override
    protected TimeManagerInfo readEntity(Cursor cursor, int offset) {
        // IS_ON comes back through getBoolean: 1 gives true, 0 gives false, NULL gives null.
        return new TimeManagerInfo(getLong(cursor, offset),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.getString(offset + 3),
                getBoolean(cursor, offset + 4));
    }
}
