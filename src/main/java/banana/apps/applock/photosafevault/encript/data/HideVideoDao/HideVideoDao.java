/*
 * Maps HideVideoInfo to the HIDE_VIDEO_INFO table, a row per video moved into the vault. Binding,
 * key handling and updates come from EntityDao. This class supplies the column list, the order of
 * values, the id setter and the cursor reader. Those four must keep the same twelve-column order
 * as the CREATE TABLE in HideVideoDaoHelper.
 */
package banana.apps.applock.photosafevault.encript.data.HideVideoDao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import banana.apps.applock.photosafevault.encript.data.EntityDao;
import banana.apps.applock.photosafevault.encript.data.HideVideoInfo;

public class HideVideoDao extends EntityDao<HideVideoInfo> {

    /**
     * greenDAO reads this name by reflection when the DAO class is registered, so it must stay
     * public and static and match the created table.
     */
    public static final String TABLENAME = "HIDE_VIDEO_INFO";

    /**
     * Ordinals 0 to 11 are the column positions used by values() and by the cursor offsets in
     * readEntity; adding a column means changing all three and the schema.
     */
    public static class Properties {
        /**
         * The only primary key, stored in SQLite's "_id" column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ParentId = new Property(1, Integer.class, "parentId", false, "PARENT_ID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Album = new Property(3, String.class, "album", false, "ALBUM");
        public static final Property Artist = new Property(4, String.class, "artist", false, "ARTIST");
        public static final Property OriginalPath = new Property(5, String.class, "originalPath", false, "ORIGINAL_PATH");
        public static final Property DisplayName = new Property(6, String.class, "displayName", false, "DISPLAY_NAME");
        public static final Property MimeType = new Property(7, String.class, "mimeType", false, "MIME_TYPE");
        public static final Property Duration = new Property(8, Long.class, "duration", false, "DURATION");
        public static final Property HiddenPath = new Property(9, String.class, "hiddenPath", false, "HIDDEN_PATH");
        public static final Property Size = new Property(10, Long.class, "size", false, "SIZE");
        public static final Property Date = new Property(11, Long.class, "date", false, "DATE");
    }

    public HideVideoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object[] values(HideVideoInfo entity) {
        // Same order as the Properties ordinals, with the id first as EntityDao requires. The
        // Integer parent id is bound through the Number branch.
        return new Object[]{entity.getId(), entity.getParentId(), entity.getTitle(), entity.getAlbum(), entity.getArtist(), entity.getOriginalPath(), entity.getDisplayName(), entity.getMimeType(), entity.getDuration(), entity.getHiddenPath(), entity.getSize(), entity.getDate()};
    }

    @Override
    protected void setKey(HideVideoInfo entity, Long key) {
        // Called after insert with the generated row id.
        entity.setId(key);
    }

    @Override
    protected HideVideoInfo readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal. The Integer and Long columns keep NULL as
        // null, and getString already returns null for a NULL text column.
        return new HideVideoInfo(getLong(cursor, offset),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.getString(offset + 2),
                cursor.getString(offset + 3),
                cursor.getString(offset + 4),
                cursor.getString(offset + 5),
                cursor.getString(offset + 6),
                cursor.getString(offset + 7),
                getLong(cursor, offset + 8),
                cursor.getString(offset + 9),
                getLong(cursor, offset + 10),
                getLong(cursor, offset + 11));
    }
}
