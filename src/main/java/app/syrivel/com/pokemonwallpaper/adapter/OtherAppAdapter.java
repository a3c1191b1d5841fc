/*
 * Fills a grid of other apps from an OtherAppSource, where each item is a Wallpaper model carrying
 * a name, an icon URL and a link. getView inflates other_app_cell once per cell view, styles its
 * progress ring and caches the children in an OtherAppViewHolder kept in the view's tag. On every
 * bind it sets the name and a click listener that hands the app link back to the source. It also
 * starts an icon load whose loading and progress listeners drive the ring.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Model.Wallpaper;
import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;
import app.syrivel.com.pokemonwallpaper.callback.OtherAppSource;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class OtherAppAdapter extends BaseAdapter {
    private static LayoutInflater inflater = null;
    /**
     * Package-private so OtherAppClickListener can reach onAppClick through its adapter reference.
     */
    OtherAppSource apps;
    private Context context;

    public OtherAppAdapter(Context c, OtherAppSource apps) {
        this.context = c;
        OtherAppAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.getCount();
    }

    @Override
    public Object getItem(int index) {
        return apps.getApp(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View cell, ViewGroup grid) {
        OtherAppViewHolder holder;
        if (cell == null) {
            cell = OtherAppAdapter.inflater.inflate(R.layout.other_app_cell, grid, false);
            holder = new OtherAppViewHolder();
            holder.thumbnail = (ImageView) cell.findViewById(R.id.image_view);
            holder.nameText = (TextView) cell.findViewById(R.id.txt_app_name);
            holder.progressView = (DonutProgress) cell.findViewById(R.id.donut_progress);
            // Ring styling is set only when a cell is first inflated. Recycled cells keep it, so
            // it need not be repeated on each bind.
            holder.progressView.setUnfinishedStrokeWidth(15);
            holder.progressView.setFinishedStrokeWidth(15);
            holder.progressView.setFinishedStrokeColor(ColorUtils.getWhiteColor());
            holder.progressView.setUnfinishedStrokeColor(ColorUtils.withAlpha("b6b1b1", 20));
            holder.progressView.setTextColor(ColorUtils.getWhiteColor());
            cell.setTag(holder);
        } else {
            holder = (OtherAppViewHolder) cell.getTag();
        }
        Wallpaper app = this.apps.getApp(index);
        // The listener is replaced on every bind, so a recycled cell opens the app it now shows
        // rather than the one it last displayed.
        holder.thumbnail.setOnClickListener(new OtherAppClickListener(this, app));
        holder.nameText.setText(app.getName());
        com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.thumbnail, false);
        // Icons are cached in memory and on disk, downsampled by an integer factor, and replaced
        // by icon_unavailable if loading fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).showImageOnFail(R.drawable.icon_unavailable).build();
        ImageLoader.getInstance().displayImage(app.getIconUrl(), imageAware, options, new OtherAppLoadingListener(this, holder), new OtherAppProgressListener(this, holder));
        return cell;
    }
}
