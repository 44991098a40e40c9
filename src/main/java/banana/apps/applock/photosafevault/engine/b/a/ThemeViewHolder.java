/*
 * Looks up a theme row's name label, select button and two colour swatches once when the row is
 * created. ThemeAdapter, in the same package, can then fill them on every bind without searching
 * the views again.
 */
package banana.apps.applock.photosafevault.engine.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import banana.apps.applock.photosafevault.R;

public class ThemeViewHolder extends RecyclerView.ViewHolder {

	TextView nameText;
	Button selectButton;
	View accentPreview;
	View primaryPreview;
	
	public ThemeViewHolder(View themeRoot) {
		super(themeRoot);
		
		nameText = themeRoot.findViewById(R.id.theme_item_name);
		selectButton = themeRoot.findViewById(R.id.theme_item_select_button);
		accentPreview = themeRoot.findViewById(R.id.theme_item_preview_color_accent);
		primaryPreview = themeRoot.findViewById(R.id.theme_item_preview_color_primary);
		
	}
	
}
