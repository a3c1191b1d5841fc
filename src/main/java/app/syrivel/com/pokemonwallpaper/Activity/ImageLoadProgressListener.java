/*
 * Turns the image loader's byte progress into a percentage on the page fragment's progress bar.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageLoadProgressListener implements ImageLoadingProgressListener{
    final ScreenSlidePageFragment fragment;

    ImageLoadProgressListener(ScreenSlidePageFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Integer percent, truncated: 350 of 1000 gives 35; a negative result is clamped to 0.
        int rate = current * 100 / total;
        if (rate <= 0) rate = 0;
        fragment.progressBar.setProgress(rate);
    }
}
