package app.syrivel.com.pokemonwallpaper.Activity;

import com.facebook.ads.a_2;
import com.facebook.ads.b_2;
import com.facebook.ads.c;

/**
 * Every callback is empty, so ad events for this fragment trigger no action.
 */
class FacebookAdListener implements c{
    final MainFragment fragment;

    FacebookAdListener(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(a_2 ad) {

    }

    @Override
    public void a(a_2 ad, b_2 error) {

    }
    @Override
    public void b(a_2 ad) {
    }
}
