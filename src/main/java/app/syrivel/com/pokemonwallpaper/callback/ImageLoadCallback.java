package app.syrivel.com.pokemonwallpaper.callback;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Load events of a viewer page, with the page's position.
 */
public interface ImageLoadCallback {
    void onLoadingStarted(int position, String imageURL);

    void onLoadingFailed(int position, String imageURL, FailReason type);

    void onLoadingComplete(int position, String imageURL, Bitmap bitmap);

    void onLoadingCancelled(int position, String imageURL);
}
