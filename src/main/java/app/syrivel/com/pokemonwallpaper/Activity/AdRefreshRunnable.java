package app.syrivel.com.pokemonwallpaper.Activity;

class AdRefreshRunnable implements Runnable {
    final MainFragment fragment;

    AdRefreshRunnable(MainFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Calls dismissWithAnimation() on the fragment's loadingDialog, which must already be set.
     */
    @Override
    public void run() {
        fragment.loadingDialog.dismissWithAnimation();
    }
}
