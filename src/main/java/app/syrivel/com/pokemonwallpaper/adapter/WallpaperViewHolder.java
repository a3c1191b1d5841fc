/*
 * Holds a grid cell's thumbnail and progress ring so WallpaperGridAdapter can rebind recycled
 * cells.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.widget.ImageView;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class WallpaperViewHolder {
    public ImageView thumbnail;
    public DonutProgress progressView;
}
