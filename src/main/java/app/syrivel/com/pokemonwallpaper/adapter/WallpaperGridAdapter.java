/*
 * Fills the wallpaper grid from a WallpaperProvider. It inflates custom_gridcell once per cell
 * view and caches the thumbnail and progress ring in a WallpaperViewHolder stored in the view's
 * tag. Each bind loads the wallpaper's thumbnail URL through Universal Image Loader, with
 * CellLoadingListener and CellProgressListener driving the ring. It also attaches a
 * CellClickListener that reports the full image URL and position back to the provider.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;
import app.syrivel.com.pokemonwallpaper.callback.WallpaperProvider;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class WallpaperGridAdapter extends BaseAdapter {
    private static LayoutInflater inflater = null;
    private Context context;
    /**
     * Package-private so CellClickListener can call onWallpaperClick through its adapter
     * reference.
     */
    WallpaperProvider wallpapers;

    public WallpaperGridAdapter(Context c, WallpaperProvider wallpapers) {
        this.context = c;
        WallpaperGridAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.wallpapers = wallpapers;
    }

    /**
     * Builds the tap handler for one cell. getView calls it on every bind with the wallpaper's
     * full image URL, not the thumbnail URL that the cell displays.
     */
    public View.OnClickListener createClickListener(String url, int index) {
        return new CellClickListener(this, url, index);
    }

    @Override
    public int getCount() {
        return this.wallpapers.getCount();
    }

    @Override
    public Object getItem(int index) {
        // Returns the boxed position itself, not a WallpaperObject.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View cell, ViewGroup grid) {
        WallpaperViewHolder holder;
        if (cell == null) {
            cell = WallpaperGridAdapter.inflater.inflate(R.layout.custom_gridcell, grid, false);
            holder = new WallpaperViewHolder();
            holder.thumbnail = (ImageView) cell.findViewById(R.id.image_view);
            holder.progressView = (DonutProgress) cell.findViewById(R.id.donut_progress);
            // Ring styling happens only when the cell is first inflated, since a recycled cell
            // keeps it.
            holder.progressView.setUnfinishedStrokeWidth(15);
            holder.progressView.setFinishedStrokeWidth(15);
            holder.progressView.setFinishedStrokeColor(ColorUtils.getWhiteColor());
            holder.progressView.setUnfinishedStrokeColor(ColorUtils.getDarkOverlayColor());
            holder.progressView.setTextColor(ColorUtils.getLightTextColor());
            cell.setTag(holder);
        } else {
            holder = (WallpaperViewHolder) cell.getTag();
        }
        WallpaperObject wallpaper = this.wallpapers.getWallpaper(index);
        // Replaced on each bind so a recycled cell reports the wallpaper and index it now shows.
        holder.thumbnail.setOnClickListener(createClickListener(wallpaper.getImage(), index));
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.thumbnail, false);
        // Thumbnails are cached in memory and on disk, downsampled by a whole-number factor, and
        // replaced by icon_unavailable when loading fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).showImageOnFail(R.drawable.icon_unavailable).build();
        ImageLoader.getInstance().displayImage(wallpaper.getThumb(), imageAware, options, new CellLoadingListener(this, holder), new CellProgressListener(this, holder));
        return cell;
    }
}
