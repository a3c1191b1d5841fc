/*
 * Feeds the other-apps fragment's list from its model. Count and item lookups read the model's
 * data on each call, and a click opens the store page for the given package name.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Model.Wallpaper;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppUtils;
import app.syrivel.com.pokemonwallpaper.callback.OtherAppSource;

class OtherAppListAdapter implements OtherAppSource {
    final OtherAppFragment fragment;

    OtherAppListAdapter(OtherAppFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        return fragment.model.getData().size();
    }

    @Override
    public Wallpaper getApp(int position) {
        // Each app entry is a Wallpaper model object; position must lie within the current data
        // size.
        return fragment.model.getData().get(position);
    }

    @Override
    public void onAppClick(String packageName) {
        AppUtils.openAppPage(fragment.getActivity(), packageName);
    }
}
