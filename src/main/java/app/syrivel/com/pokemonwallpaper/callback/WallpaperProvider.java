package app.syrivel.com.pokemonwallpaper.callback;

import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;

/**
 * Items and taps of the wallpaper grid.
 */
public interface WallpaperProvider {
    int getCount();

    WallpaperObject getWallpaper(int position);

    void onWallpaperClick(String imageUrl, int position);
}
