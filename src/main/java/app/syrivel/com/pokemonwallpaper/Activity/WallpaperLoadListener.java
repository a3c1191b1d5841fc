/*
 * Receives image-load events from the pager's page fragments and acts only on those for the
 * activity's current position. A completed load stores the bitmap and enables the action buttons.
 * Start, failure and cancellation disable the buttons, and failure and cancellation also clear the
 * stored bitmap.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;

import app.syrivel.com.pokemonwallpaper.callback.ImageLoadCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;

class WallpaperLoadListener implements ImageLoadCallback {
    final ScreenSlidePagerActivity activity;

    WallpaperLoadListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }
    /**
     * Called when starting to load the image of a page
     *
     * @param position
     * @param imageURL
     */
    @Override
    public void onLoadingStarted(int position, String imageURL) {
        // Events from neighbouring pages the pager keeps alive are ignored; showPage sets the
        // buttons when the user switches to one of them.
        if(position == activity.position) {
            activity.setControlsDisabled(true);
        }
    }


    @Override
    public void onLoadingFailed(int position, String imageURL, FailReason type) {
        if(position ==activity.position) {
            activity.currentBitmap = null;
            activity.setControlsDisabled(true);
        }
    }


    @Override
    public void onLoadingComplete(int position, String imageURL, Bitmap bitmap) {
        if(position ==activity.position) {
            activity.currentBitmap = bitmap;
            activity.setControlsDisabled(false);
        }
    }


    @Override
    public void onLoadingCancelled(int position, String imageURL) {
        if(position ==activity.position) {
            activity.currentBitmap = null;
            activity.setControlsDisabled(true);
        }
    }

}
