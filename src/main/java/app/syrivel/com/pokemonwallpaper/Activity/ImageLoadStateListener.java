/*
 * Tracks one page fragment's image load through the loader's callbacks: each sets the fragment's
 * loaded and canRetry flags, shows or hides its progress bar, and forwards the event with the
 * fragment's position to the fragment's listener. canRetry becomes true only after a failure or a
 * cancellation, which is what lets a retry click restart the load.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;
import android.view.View;

import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadStateListener extends SimpleImageLoadingListener {
    final ScreenSlidePageFragment fragment;

    ImageLoadStateListener(ScreenSlidePageFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        fragment.loaded = false;
        fragment.canRetry = true;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.listener.onLoadingCancelled(fragment.position, imageUri);
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.loaded = true;
        fragment.canRetry = false;
        // The bitmap is set on the fragment's image view here, and the same bitmap is handed to
        // the listener.
        fragment.imageView.setImageBitmap(loadedImage);
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.listener.onLoadingComplete(fragment.position, imageUri, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        fragment.loaded = false;
        fragment.canRetry = true;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.listener.onLoadingFailed(fragment.position, imageUri, failReason);
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Starting clears both flags, so a retry click is ignored while a load is running.
        fragment.loaded = false;
        fragment.canRetry = false;
        fragment.progressBar.setVisibility(View.VISIBLE);
        // The bar is restyled on every start: white finished ring, dark overlay for the rest,
        // stroke widths of 20, and a 0 to 100 range that matches the percentage from the progress
        // listener.
        fragment.progressBar.setFinishedStrokeColor(ColorUtils.getWhiteColor());
        fragment.progressBar.setUnfinishedStrokeColor(ColorUtils.getDarkOverlayColor());
        fragment.progressBar.setTextColor(ColorUtils.getLightTextColor());
        fragment.progressBar.setFinishedStrokeWidth(20);
        fragment.progressBar.setUnfinishedStrokeWidth(20);
        fragment.progressBar.setMax(100);
        fragment.progressBar.setProgress(0);
        fragment.listener.onLoadingStarted(fragment.position, imageUri);
        super.onLoadingStarted(imageUri, view);
    }
}
