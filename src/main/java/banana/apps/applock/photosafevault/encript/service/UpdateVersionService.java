/*
 * Keeps UpdateVersionInfo rows in a local "updateversionmanager" database, opened once in the
 * constructor. replaceVersion clears the table before writing, so only the given version remains,
 * whereas saveVersion adds or overwrites by key.
 */
package banana.apps.applock.photosafevault.encript.service;

import android.content.Context;

import banana.apps.applock.photosafevault.encript.data.UpdateVersionInfo;
import banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao.UpdateVersionDaoHelper;
import banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao.UpdateVersionDaoHelper.UpdateVersionOpenHelper;
import banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao.UpdateVersionDaoSession;
import banana.apps.applock.photosafevault.encript.data.UpdateVersionManagerDao.UpdateVersionManagerDao;

import java.util.ArrayList;
import java.util.List;

public class UpdateVersionService {
    private Context context = null;
    private UpdateVersionDaoSession daoSession = null;
    private UpdateVersionManagerDao versionDao = null;

    public UpdateVersionService(Context context) {
        this.context = context;
        initDao();
    }

    /**
     * Returns the row id from insertOrReplace, or -1 for a null version or a missing DAO.
     */
    public long saveVersion(UpdateVersionInfo version) {
        if (this.versionDao == null || version == null) {
            return -1;
        }
        return this.versionDao.insertOrReplace(version);
    }

    public void initDao() {
        if (this.versionDao == null) {
            this.daoSession = new UpdateVersionDaoHelper(new UpdateVersionOpenHelper(this.context, "updateversionmanager", null).getWritableDatabase()).newSession();
            this.versionDao = this.daoSession.getUpdateVersionManagerDao();
        }
    }

    public long replaceVersion(UpdateVersionInfo version) {
        if (this.versionDao == null || version == null) {
            return -1;
        }
        // deleteAll and the insert are separate calls, so if the insert fails the table is left
        // empty.
        this.versionDao.deleteAll();
        return this.versionDao.insertOrReplace(version);
    }

    /**
     * An empty list only when the DAO is missing; otherwise every stored version.
     */
    public List<UpdateVersionInfo> listVersions() {
        List<UpdateVersionInfo> list = new ArrayList<>();
        if (this.versionDao != null) {
            return this.versionDao.loadAll();
        }
        return list;
    }
}
