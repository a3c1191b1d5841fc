package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;
import android.view.View;

import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;
import com.a.a.b.a.b_2;
import com.a.a.b.f.c;

class ImageLoadStateListener extends c {
    final ScreenSlidePageFragment fragment;

    ImageLoadStateListener(ScreenSlidePageFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Cancel path: the page is not loaded, retry becomes possible, and the progress bar is hidden.
     */
    @Override
    public void a(String imageUri, View view) {
        fragment.loaded = false;
        fragment.loadingDone = true;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.listener.onLoadingCancelled(fragment.position, imageUri);
        super.a(imageUri, view);
    }

    /**
     * Success path: loaded becomes true and retry stays off. This branch does not call super.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        fragment.loaded = true;
        fragment.loadingDone = false;
        fragment.imageView.setImageBitmap(loadedImage);
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.listener.onLoadingComplete(fragment.position, imageUri, loadedImage);
    }

    /**
     * Failure path: same state as cancel, so a tap can retry.
     */
    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        fragment.loaded = false;
        fragment.loadingDone = true;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.listener.onLoadingFailed(fragment.position, imageUri, failReason);
        super.a(imageUri, view, failReason);
    }

    /**
     * Start path resets both flags and restyles the progress bar on every load. A max of 100
     * matches the percentage set by ImageLoadProgressListener.
     */
    @Override
    public void b(String imageUri, View view) {
        fragment.loaded = false;
        fragment.loadingDone = false;
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.progressBar.setFinishedStrokeColor(ColorUtils.getFinishedStrokeColor());
        fragment.progressBar.setUnfinishedStrokeColor(ColorUtils.getUnfinishedStrokeColor());
        fragment.progressBar.setTextColor(ColorUtils.getTextColor());
        fragment.progressBar.setFinishedStrokeWidth(20);
        fragment.progressBar.setUnfinishedStrokeWidth(20);
        fragment.progressBar.setMax(100);
        fragment.progressBar.setProgress(0);
        fragment.listener.onLoadingStarted(fragment.position, imageUri);
        super.b(imageUri, view);
    }
}
