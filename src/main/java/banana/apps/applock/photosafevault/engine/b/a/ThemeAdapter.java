/*
 * Binds the theme list to a RecyclerView, where each row shows a theme's name, two colour swatches
 * and a select button. Pressing a button stores that theme through ThemeSettings, flags the change
 * in AppSettings and passes the hosting activity to ScreenOrientation.restartActivity. The
 * activity reference is held only for that call.
 */
package banana.apps.applock.photosafevault.engine.b.a;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import banana.apps.applock.photosafevault.R;
import banana.apps.applock.photosafevault.b.AppSettings;
import banana.apps.applock.photosafevault.e.ScreenOrientation;
import banana.apps.applock.photosafevault.engine.b.ThemeSettings;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter {

	private Activity activity;
	private List<ThemeInfo> themes;
	
	public ThemeAdapter(Activity act, List<ThemeInfo> themeList) {
		
		activity = act;
		themes = themeList;
		
	}
	
	@Override
	public int getItemCount() {
		return themes.size();
	}

	public ThemeViewHolder createThemeViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View themeRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false);
		return new ThemeViewHolder(themeRoot);
	}

	public void bindThemeViewHolder(ThemeViewHolder holder, final int position) {
		
		holder.nameText.setText(themes.get(position).name);
		holder.primaryPreview.setBackgroundColor(Color.parseColor(themes.get(position).colorPrimary));
		holder.accentPreview.setBackgroundColor(Color.parseColor(themes.get(position).colorAccent));
		
		// Switch status of select button.
		if (AppSettings.getThemeKey().equals(themes.get(position).key)) {
			holder.selectButton.setText(R.string.selected);
			holder.selectButton.setEnabled(false);
		} else {
			holder.selectButton.setText(R.string.select);
			holder.selectButton.setEnabled(true);
		}
		
		// Add selection listener for select button.
		holder.selectButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ThemeSettings.applyTheme(themes.get(position).key, themes.get(position).colorPrimary, themes.get(position).colorPrimaryDark, themes.get(position).colorAccent, themes.get(position).isDark);
				AppSettings.setThemeChanged(true);
				ScreenOrientation.restartActivity(activity);
			}
			
		});
		
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createThemeViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns ThemeViewHolder instances.
		bindThemeViewHolder((ThemeViewHolder) holder, position);
	}
	
}
