package app.syrivel.com.pokemonwallpaper.callback;

import app.syrivel.com.pokemonwallpaper.Model.Wallpaper;

/**
 * Items and taps of the other-apps grid.
 */
public interface OtherAppSource {
    int getCount();

    Wallpaper getApp(int position);

    void onAppClick(String packageName);
}
