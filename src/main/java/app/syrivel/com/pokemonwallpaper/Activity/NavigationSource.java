/*
 * Adapts the navigation fragment's drawerItems data to TitleSource; the count and titles are
 * looked up fresh on each call, and a position must fall inside the current data.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.callback.TitleSource;

class NavigationSource implements TitleSource {
    final NavigationDrawerFragment fragment;

    NavigationSource(NavigationDrawerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        return fragment.drawerItems.getData().size();
    }

    @Override
    public String getTitle(int position) {
        return fragment.drawerItems.getData().get(position);
    }
}
