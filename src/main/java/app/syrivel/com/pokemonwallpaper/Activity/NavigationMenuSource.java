/*
 * Exposes the navigation fragment's drawer item titles as a TitleSource, reading the count and
 * each title from drawerItems' data on every call, so changes show up at once.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.callback.TitleSource;

class NavigationMenuSource implements TitleSource {
    final NavigationDrawerFragment fragment;
    NavigationMenuSource(NavigationDrawerFragment fragment){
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
