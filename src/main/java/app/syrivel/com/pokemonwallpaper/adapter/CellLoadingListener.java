/*
 * Drives the progress ring of one grid cell through the phases of a Universal Image Loader
 * request. It works with CellProgressListener, which shows the ring and fills it once a percentage
 * is known.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Every end of a load hides this cell's progress ring. The start resets the ring to 0 of 100.
 */
class CellLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final WallpaperGridAdapter adapter;
    final WallpaperViewHolder holder;

    CellLoadingListener(WallpaperGridAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        this.holder.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap image) {
        super.onLoadingComplete(imageUri, view, image);
        this.holder.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        this.holder.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // The 0 to 100 scale matches the percentages CellProgressListener reports. The ring is not
        // made visible here, so it stays hidden until the first nonzero percentage arrives.
        this.holder.progressView.setMax(100);
        this.holder.progressView.setProgress(0);
    }
}
