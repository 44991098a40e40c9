/*
 * Holds the one LockService intent shared by starter and service. AppContext.context must be set
 * before this class is first used.
 */
package banana.apps.applock.photosafevault.engine.lock;

import android.content.Intent;

import banana.apps.applock.photosafevault.AppContext;

public class LockServiceIntents {

    public static Intent lockServiceIntent = new Intent(AppContext.context, LockService.class);

}
