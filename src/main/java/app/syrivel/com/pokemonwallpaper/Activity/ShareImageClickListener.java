/*
 * Starts sharing into another app: on a click it reads the current page's bitmap on the UI thread,
 * shows the progress bar and loading text, and hands the bitmap to a ShareImageTask on a new
 * thread.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;

class ShareImageClickListener implements View.OnClickListener {
    final ScreenSlidePagerActivity host;
    
    ShareImageClickListener(ScreenSlidePagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Bitmap bmap = ((BitmapDrawable) ((WallpaperPagerAdapter) host.viewPager
                .getAdapter()).getPrimaryFragment().imageView.getDrawable()).getBitmap();
        host.progressBar.setVisibility(View.VISIBLE);
        host.loadingText.setVisibility(View.VISIBLE);
        // The bitmap is taken before the thread starts, so the task uses the page shown at click
        // time.
        new Thread(new ShareImageTask(this, bmap)).start();
    }
}
