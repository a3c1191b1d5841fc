/*
 * Holds the app list kept by the Global application object, read once when the holder is built.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.content.Context;

import app.syrivel.com.pokemonwallpaper.Ultilities.Global;

import java.util.ArrayList;

public class AppListHolder {
	private Context context;
	private ArrayList<Wallpaper> apps;

	public AppListHolder(Context context) {
		this.context = context;
		// The passed context must itself be the Global instance, or this cast fails.
		apps = ((Global)context).getItems();
	}
	
	public ArrayList<Wallpaper> getData() {
		return apps;
	}
	

}
