/*
 * Toggles the slide-show image scale between fitting and cropping, swaps the toggle button's icon,
 * and applies the new scale to every page fragment the pager adapter currently holds.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;

class FullScreenToggleListener implements View.OnClickListener {
    final ScreenSlidePagerActivity activity;

    FullScreenToggleListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        SparseArray<ScreenSlidePageFragment> fragmentArray= ((WallpaperPagerAdapter) activity.viewPager.getAdapter()).getFragments();
        ImageView.ScaleType mode = ImageView.ScaleType.FIT_CENTER;
        // scaleMode 0 means FIT_CENTER and 1 means CENTER_CROP; a click from 0 goes to 1 with the
        // free-screen icon, and any other value goes back to 0.
        if(activity.scaleMode ==0){
            activity.scaleMode =1;
            mode = ImageView.ScaleType.CENTER_CROP;
            activity.screenModeButton.setBackgroundResource(R.drawable.icon_free_screen);
        }
        else {
            activity.scaleMode  =0;
            mode = ImageView.ScaleType.FIT_CENTER;
            activity.screenModeButton.setBackgroundResource(R.drawable.icon_full_screen);
        }
        // Walks the sparse array by index and key, so only fragments the adapter holds right now
        // are updated.
        for(int i =0; i<fragmentArray.size(); i++)
            fragmentArray.get(fragmentArray.keyAt(i)).imageView.setScaleType(mode);
    }
}
