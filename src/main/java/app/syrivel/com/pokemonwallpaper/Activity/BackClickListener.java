/*
 * Closes the slide-show activity by calling finish() when the back button is clicked.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ScreenSlidePagerActivity activity;

    BackClickListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
