/*
 * Turns the byte counts reported by the image loader into a percentage on the cell's progress
 * ring, and makes the ring visible once that percentage rises above zero.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.view.View;

class CellProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final WallpaperGridAdapter adapter;
    final WallpaperViewHolder holder;

    CellProgressListener(WallpaperGridAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Download progress as a percentage
        int progress = current * 100 / total;
        if (progress <= 0) {
            progress = 0;
        }
        // Integer division rounds small fractions down. For example, 10 of 2048 bytes gives 1000 /
        // 2048 = 0, so the ring stays hidden, while 512 of 2048 gives 25.
        if (progress > 0) {
            this.holder.progressView.setVisibility(View.VISIBLE);
            this.holder.progressView.setProgress(progress);
        }
    }
}
