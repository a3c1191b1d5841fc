package app.syrivel.com.pokemonwallpaper.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Every a callback hides this cell's progress ring. b resets the ring to 0 of 100.
 */
class CellLoadingListener extends com.a.a.b.f.c {
    final WallpaperGridAdapter adapter;
    final WallpaperViewHolder holder;

    CellLoadingListener(WallpaperGridAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view) {
        super.a(imageUri, view);
        this.holder.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap image) {
        super.a(imageUri, view, image);
        this.holder.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b_2 failReason) {
        super.a(imageUri, view, failReason);
        this.holder.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void b(String imageUri, View view) {
        super.b(imageUri, view);
        // A max of 100 matches the percentage computed by CellProgressListener.
        this.holder.progressView.setMax(100);
        this.holder.progressView.setProgress(0);
    }
}
