/*
 * Displays one wallpaper as a page of a slide viewer. The caller sets the wallpaper, and usually
 * the scale mode, position and listener, through the setters before the view exists, because
 * onCreateView reads wallpaper and scaleMode once to configure the ImageView and start the load.
 * Loading goes through the shared ImageLoader, which reports state and progress to listener
 * objects built around this fragment. A tinted loading frame and a donut progress bar sit over the
 * image during the load.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.callback.ImageLoadCallback;
import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Add image view to the fragment
 */
public class ScreenSlidePageFragment extends Fragment {

    public ImageView imageView;
    DonutProgress progressBar;
    private FrameLayout loadingFrame;
    WallpaperObject wallpaper;
    ImageLoadCallback listener;
    int position;
    boolean loaded;
    private int scaleMode;

    /**
     * Images are cached in memory and on disk and subsampled by a whole-number factor to fit the
     * view. If loading fails, the unavailable icon is shown instead.
     */
    void loadImage(String imagePath, boolean hasAnim, Animation animIn, Animation animOut) {
        ImageViewAware imgAware = new ImageViewAware(imageView, false);
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnFail(R.drawable.icon_unavailable_large).build();
        //display the image
        ImageLoader.getInstance()
                .displayImage(
                        imagePath,
                        imgAware,
                        options,
                        new ImageLoadStateListener(this),
                        new ImageLoadProgressListener(this)
                );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_screen_slide_page, container, false);

        //find the imageView
        imageView = (ImageView) rootView.findViewById(R.id.image_viewer);

        //Apply scale type
        if (scaleMode == 1) {
            // scaleMode 1 fills the view and crops the overflow; every other value, including the
            // default 0, fits the whole image inside the view.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        imageView.setOnClickListener(new RetryLoadClickListener(this));

        //find the progress bar
        progressBar = (DonutProgress) rootView.findViewById(R.id.viewer_progressBar);

        //loading overlay background
        loadingFrame = (FrameLayout) rootView.findViewById(R.id.loading_frame);
        // A translucent tint over the page while the image loads.
        loadingFrame.setBackgroundColor(ColorUtils.withAlpha("2c2e2e", 40));

        //load the wallpaper image
        loadImage(wallpaper.getImage(), false, null, null);

        return rootView;
    }


    /**
     * Getters and setters for paging
     */

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Must be set before onCreateView runs, since that method dereferences the wallpaper to get
     * the image path.
     */
    public void setWallpaper(WallpaperObject wallpaper) {
        this.wallpaper = wallpaper;
    }

    public void setListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    //used to load the image view with scaling type
    public void setScaleType(int scaleType) {
        // Only read in onCreateView, so changing it afterwards does not rescale a page already
        // shown.
        this.scaleMode = scaleType;
    }

    boolean canRetry = false;

}
