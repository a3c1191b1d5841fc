/*
 * Passes the current page's bitmap and the host wallpaper's image value to
 * ShareHelper.shareToFacebook, together with the activity and its application context.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.syrivel.com.pokemonwallpaper.Ultilities.ShareHelper;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;

class SetWallpaperClickListener implements View.OnClickListener {
    final ScreenSlidePagerActivity host;
    
    SetWallpaperClickListener(ScreenSlidePagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // No catch surrounds this, so a drawable that is not a BitmapDrawable throws out of
        // onClick.
        Bitmap bmap = ((BitmapDrawable) ((WallpaperPagerAdapter) host.viewPager
                .getAdapter()).getPrimaryFragment().imageView.getDrawable()).getBitmap();
        ShareHelper.shareToFacebook(host.activity,
                host.getApplicationContext(), bmap, host.wallpaper.getImage());
    }
}
