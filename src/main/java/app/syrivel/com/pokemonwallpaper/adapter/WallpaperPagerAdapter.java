package app.syrivel.com.pokemonwallpaper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.am;
import android.support.v4.app.ay;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.syrivel.com.pokemonwallpaper.Activity.ScreenSlidePageFragment;
import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.callback.ImageLoadCallback;

import java.util.ArrayList;

/**
 * One ScreenSlidePageFragment page per wallpaper. setWallpapers must be called before b or a(int)
 * runs.
 */
public class WallpaperPagerAdapter extends ay {
    ArrayList<WallpaperObject> wallpapers;
    ImageLoadCallback listener;
    int pageIndex;
    private ScreenSlidePageFragment primaryFragment;
    private SparseArray<ScreenSlidePageFragment> fragments = new SparseArray<>();

    public WallpaperPagerAdapter(am fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        fragment.setWallpaper(this.wallpapers.get(position));
        fragment.setPosition(position);
        fragment.setListener(this.listener);
        // The page index set on the adapter is passed as the fragment's scale type.
        fragment.setScaleType(this.pageIndex);
        return fragment;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        ScreenSlidePageFragment fragment = (ScreenSlidePageFragment) super.a(container, position);
        // Each fragment is tracked by position until the three-argument a removes it. getFragments
        // therefore holds only fragments between those two calls.
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        this.fragments.remove(position);
        super.a(container, position, object);
    }

    public void setListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    public void setWallpapers(ArrayList<WallpaperObject> wallpapers) {
        this.wallpapers = wallpapers;
    }

    @Override
    public int b() {
        return this.wallpapers.size();
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        // Keeps the last object passed here as the primary fragment.
        if (getPrimaryFragment() != object) {
            this.primaryFragment = (ScreenSlidePageFragment) object;
        }
        super.b(container, position, object);
    }

    public ScreenSlidePageFragment getPrimaryFragment() {
        return this.primaryFragment;
    }

    public SparseArray<ScreenSlidePageFragment> getFragments() {
        return this.fragments;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
