/*
 * Base for the app's greenDAO DAOs, with the entity-specific parts left to each subclass. Insert
 * and update go through bindValues, which walks the values() array in column order. After an
 * insert, updateKeyAfterInsert writes the new row id back through setKey. Each subclass keeps one
 * array order that matches its Properties ordinals, its readEntity offsets and its CREATE TABLE
 * columns.
 */
package banana.apps.applock.photosafevault.encript.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the app's greenDAO DAOs share: an entity's column values in Properties order, its Long id
 * first, bound by type, and the id read back from the first column.
 */
public abstract class EntityDao<T> extends AbstractDao<T, Long> {

    public EntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Must return one slot per column, in column order, with the Long id at index 0.
     */
    protected abstract Object[] values(T entity);

    /**
     * Lets the base class hand the generated row id back to the entity.
     */
    protected abstract void setKey(T entity, Long key);

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Clearing first means null values stay unbound and are written as SQL NULL.
        stmt.clearBindings();
        Object[] values = values(entity);
        // SQLite binding indexes start at 1, so array index i goes to parameter i + 1.
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] instanceof Boolean) {
                // Booleans are stored as INTEGER 1 or 0, which getBoolean reads back as non-zero
                // or zero.
                stmt.bindLong(i + 1, ((Boolean) values[i]) ? 1 : 0);
            } else if (values[i] != null) {
                // Any other non-null value must be a Number: Integer and Long columns are both
                // bound as long. Anything else fails the cast.
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // The raw SQLiteStatement path goes through the same binding via greenDAO's wrapper.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // Reloading an existing entity from a cursor is not supported; only the new-object
        // readEntity of the subclasses is available.
        throw new UnsupportedOperationException("The app does not refresh entities");
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the Long at the cursor's offset, so it may be null for a NULL id.
        return getLong(cursor, offset);
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // The entity's id is set to the inserted row id, so a later update or delete by key finds
        // the row.
        setKey(entity, rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        // Builds the whole values array just to read slot 0, so getKey costs as much as a full
        // binding pass.
        return entity == null ? null : (Long) values(entity)[0];
    }

    @Override
    protected boolean hasKey(T entity) {
        // An entity with a null id counts as not yet inserted.
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows greenDAO's update calls on these entities.
        return true;
    }

    protected static Long getLong(Cursor cursor, int index) {
        // Checking for NULL first keeps a missing value null instead of 0.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    protected static Boolean getBoolean(Cursor cursor, int index) {
        // Any non-zero stored value reads back as true.
        return cursor.isNull(index) ? null : cursor.getShort(index) != 0;
    }
}
