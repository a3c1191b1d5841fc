/*
 * Forwards a tap on a wallpaper grid cell to the adapter's WallpaperProvider, passing the image
 * URL and grid position captured when the cell was bound.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.view.View;

class CellClickListener implements View.OnClickListener {
    final WallpaperGridAdapter adapter;
    final String imageUrl;
    final int position;

    CellClickListener(WallpaperGridAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.wallpapers.onWallpaperClick(this.imageUrl, this.position);
    }
}
