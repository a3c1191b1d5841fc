/*
 * Receives Facebook ad events for the main fragment but reacts to none of them; the load, error
 * and click callbacks are all empty.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookAdListener implements AdListener{
    final MainFragment fragment;

    FacebookAdListener(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }
    @Override
    public void onAdClicked(Ad ad) {
    }
}
