/*
 * Hands the link of the app captured at bind time to the adapter's OtherAppSource when the icon is
 * tapped.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.view.View;

import app.syrivel.com.pokemonwallpaper.Model.Wallpaper;

class OtherAppClickListener implements View.OnClickListener {
    final OtherAppAdapter adapter;
    final Wallpaper app;

    OtherAppClickListener(OtherAppAdapter adapter, Wallpaper app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        this.adapter.apps.onAppClick(this.app.getLink());
    }
}
