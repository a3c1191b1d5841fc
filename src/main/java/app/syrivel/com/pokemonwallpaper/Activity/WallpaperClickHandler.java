/*
 * Feeds the main fragment's grid from its fetcher's data, and on a tap opens
 * ScreenSlidePagerActivity with the tapped wallpaper, its position and the full list, so the pager
 * starts on that item.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.content.Intent;

import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.callback.WallpaperProvider;

class WallpaperClickHandler implements WallpaperProvider {
    final MainFragment fragment;

    WallpaperClickHandler(MainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public int getCount() {
        return fragment.fetcher.getData().size();
    }

    @Override
    public WallpaperObject getWallpaper(int position) {
        return fragment.fetcher.getData().get(position);
    }

    @Override
    public void onWallpaperClick(String imageUrl, int position) {
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(), ScreenSlidePagerActivity.class);
        intent.putExtra("wallpaper", fragment.fetcher.getData().get(position));
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("data", fragment.fetcher.getData());
        // Started through the fragment with request code 1, so the result comes back to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }
}
