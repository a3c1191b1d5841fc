/*
 * Keeps the slide-show activity in step with the pager: each page selection updates the counter,
 * stores the position and calls showPage, while scroll callbacks are ignored.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ScreenSlidePagerActivity activity;

    PageChangeListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {
        // The counter is 1-based: position 0 of 12 wallpapers reads "1/12".
        activity.positionText.setText((position+1)+"/"+activity.wallpapers.size());
        activity.position = position;
        activity.showPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
