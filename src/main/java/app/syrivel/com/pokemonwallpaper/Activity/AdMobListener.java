package app.syrivel.com.pokemonwallpaper.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the fragment's AdMob banner. Like FacebookAdListener, it takes no action on ad
 * events.
 */
class AdMobListener extends AdListener {
    final MainFragment fragment;

    AdMobListener(MainFragment fragment){
        this.fragment = fragment;
    }
}
