package app.syrivel.com.pokemonwallpaper.Activity;

import com.google.android.gms.ads.a_2;

class FullScreenAdListener extends a_2 {
    final ScreenSlidePagerActivity activity;

    FullScreenAdListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }
    /**
     * Requests a new AdMob interstitial through loadAd.
     */
    @Override
    public void d() {
        activity.loadAd();
    }
}
