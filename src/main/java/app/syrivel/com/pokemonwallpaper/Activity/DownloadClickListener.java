/*
 * Shares the image on screen: on a click it takes the bitmap from the view pager's current page
 * and passes it, with the host wallpaper's image value, to ShareHelper.shareToTwitter.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.syrivel.com.pokemonwallpaper.Ultilities.ShareHelper;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;

class DownloadClickListener implements View.OnClickListener {
    final ScreenSlidePagerActivity host;
    
    DownloadClickListener(ScreenSlidePagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            // The casts need a WallpaperPagerAdapter whose primary fragment holds a
            // BitmapDrawable; any failure is caught and only printed.
            Bitmap bmap = ((BitmapDrawable) ((WallpaperPagerAdapter) host.viewPager
                    .getAdapter()).getPrimaryFragment().imageView.getDrawable()).getBitmap();
            ShareHelper.shareToTwitter(host.activity, bmap, host.wallpaper.getImage());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
