/*
 * Shows a full-screen pattern grid and saves the first completed pattern as the lock pattern, then
 * closes. Only onPatternDetected does anything; start, clear and cell-added events are ignored, so
 * no confirmation or minimum length is enforced here.
 */
package banana.apps.applock.photosafevault.activities;

import android.app.Activity;
import android.os.Bundle;

import banana.apps.applock.photosafevault.R;
import banana.apps.applock.photosafevault.b.PrefKeys;
import banana.apps.applock.photosafevault.b.PrefsStore;
import banana.apps.applock.photosafevault.locksystem.lockpattern.widget.LockPatternView;
import banana.apps.applock.photosafevault.locksystem.lockpattern.widget.PatternUtil;

import java.util.List;

public class ResetPatternActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in code with no attribute set rather than from a layout, so its look comes only
		// from the background set next.
		LockPatternView patternView = new LockPatternView(this, null);
		patternView.setBackgroundResource(R.color.material_drawer_dark_background);
		patternView.setOnPatternListener(new LockPatternView.PatternListener() {
			@Override
			public void onPatternStart() {
			}

			@Override
			public void onPatternCleared() {
			}

			@Override
			public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			}

			@Override
			public void onPatternDetected(List<LockPatternView.Cell> pattern) {
				// The pattern is stored in its string form under PrefKeys.patternKey, which
				// replaces any earlier pattern and makes StartUpActivity stop sending the user
				// here.
				PrefsStore.putString(PrefKeys.patternKey, PatternUtil.patternToString(pattern));
				finish();
			}
		});
		setContentView(patternView);
	}

}
