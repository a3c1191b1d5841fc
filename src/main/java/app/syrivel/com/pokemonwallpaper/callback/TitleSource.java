package app.syrivel.com.pokemonwallpaper.callback;

/**
 * Titles of the navigation drawer rows.
 */
public interface TitleSource {
    int getCount();

    String getTitle(int position);
}
