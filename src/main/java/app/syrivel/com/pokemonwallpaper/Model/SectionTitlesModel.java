/*
 * Builds the section title list: the first two section titles always, and the fourth only when the
 * Global application object holds a non-empty app list.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.content.Context;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.Global;

import java.util.ArrayList;

public class SectionTitlesModel {
	private ArrayList<String> titles;
	private Context context;

	public SectionTitlesModel(Context context) {
		this.context = context;
		loadTitles();
	}
	
	private void loadTitles() {
		titles = new ArrayList<String>();
		titles.add(context.getString(R.string.title_section1));
		titles.add(context.getString(R.string.title_section2));
		ArrayList<Wallpaper> apps = ((Global)context.getApplicationContext()).getItems();
		// A null or empty list leaves two titles; addSection4 can add the fourth later.
		if (apps != null && apps.size() > 0) {
			addSection4();
		}
	}

	public ArrayList<String> getData() {
		return titles;
	}
	
	public void addSection4() {
		// The contains check keeps repeated calls from adding the title twice.
		if (!titles.contains(context.getString(R.string.title_section4))) {
			titles.add(context.getString(R.string.title_section4));
		}
	}
}
