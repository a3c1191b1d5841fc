/*
 * Converts the loader's byte counts for an app icon into a percentage on the cell's progress ring,
 * and shows the ring only once that percentage exceeds zero.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.view.View;

class OtherAppProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final OtherAppAdapter adapter;
    final OtherAppViewHolder holder;

    OtherAppProgressListener(OtherAppAdapter adapter, OtherAppViewHolder holder) {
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
        // Whole-number division rounds down: 300 of 1000 bytes yields 30, while 5 of 1000 yields 0
        // and leaves the ring untouched.
        if (progress > 0) {
            this.holder.progressView.setVisibility(View.VISIBLE);
            this.holder.progressView.setProgress(progress);
        }
    }
}
