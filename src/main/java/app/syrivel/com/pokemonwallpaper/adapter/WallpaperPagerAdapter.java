/*
 * Feeds a ViewPager with one ScreenSlidePageFragment per wallpaper, each configured at creation
 * with its wallpaper, position, load callback and scale mode. On top of the state saving in
 * FragmentStatePagerAdapter, it tracks the attached fragments by position. It also remembers the
 * fragment the pager last made primary, so callers can reach the page on screen or any page still
 * attached.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.syrivel.com.pokemonwallpaper.Activity.ScreenSlidePageFragment;
import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.callback.ImageLoadCallback;

import java.util.ArrayList;

/**
 * One ScreenSlidePageFragment page per wallpaper. setWallpapers must be called before getCount or
 * getItem runs.
 */
public class WallpaperPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<WallpaperObject> wallpapers;
    /**
     * Passed to each fragment as it is created, so changing it later does not reach fragments
     * already built.
     */
    ImageLoadCallback listener;
    /**
     * Forwarded to setScaleType of each new fragment. Like the listener, a later change only
     * affects pages created afterwards.
     */
    int scaleMode;
    private ScreenSlidePageFragment primaryFragment;
    private SparseArray<ScreenSlidePageFragment> fragments = new SparseArray<>();

    public WallpaperPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The superclass calls this only for positions that have no fragment yet, so each page is
        // configured here from the adapter's current fields.
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        fragment.setWallpaper(this.wallpapers.get(position));
        fragment.setPosition(position);
        fragment.setListener(this.listener);
        fragment.setScaleType(this.scaleMode);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ScreenSlidePageFragment fragment = (ScreenSlidePageFragment) super.instantiateItem(container, position);
        // Each fragment is tracked by position until destroyItem removes it. getFragments
        // therefore holds only fragments between those two calls.
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void setListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    public void setWallpapers(ArrayList<WallpaperObject> wallpapers) {
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return this.wallpapers.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast and assignment run only when a different fragment becomes primary, while the
        // superclass call runs every time.
        if (getPrimaryFragment() != object) {
            this.primaryFragment = (ScreenSlidePageFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public ScreenSlidePageFragment getPrimaryFragment() {
        return this.primaryFragment;
    }

    public SparseArray<ScreenSlidePageFragment> getFragments() {
        // Returns the field itself, which instantiateItem and destroyItem keep updating.
        return this.fragments;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }
}
