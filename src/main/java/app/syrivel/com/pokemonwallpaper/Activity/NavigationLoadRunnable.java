package app.syrivel.com.pokemonwallpaper.Activity;

class NavigationLoadRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    NavigationLoadRunnable(NavigationDrawerFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Calls syncState() on the fragment's drawerToggle, which must already exist.
     */
    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
