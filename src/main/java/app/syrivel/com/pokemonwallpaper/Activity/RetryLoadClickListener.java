package app.syrivel.com.pokemonwallpaper.Activity;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
    final ScreenSlidePageFragment fragment;

    RetryLoadClickListener(ScreenSlidePageFragment fragment){
        this.fragment = fragment;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if(fragment.canRetry) {
            fragment.imageView.setImageBitmap(null);
            fragment.loadImage(fragment.wallpaper.getImage(), false, null, null);
        }
    }
}
