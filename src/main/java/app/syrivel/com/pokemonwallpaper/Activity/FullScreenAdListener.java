/*
 * Reloads the AdMob interstitial through the activity's loadAd each time the user closes it.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import com.google.android.gms.ads.AdListener;

class FullScreenAdListener extends AdListener {
    final ScreenSlidePagerActivity activity;

    FullScreenAdListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
