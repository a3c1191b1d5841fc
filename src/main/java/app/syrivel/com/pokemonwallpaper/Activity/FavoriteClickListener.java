package app.syrivel.com.pokemonwallpaper.Activity;

import android.view.View;
import android.widget.Toast;

import app.syrivel.com.pokemonwallpaper.R;

/**
 * Flips the favorite flag of the host's current wallpaper and stores it in the wallpaper cache.
 * Then it sets the heart icon and toast to match the new state.
 */
class FavoriteClickListener implements View.OnClickListener {
    final ScreenSlidePagerActivity host;

    FavoriteClickListener(ScreenSlidePagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before updateFavorite, so the stored value matches the state the
        // branch below shows.
        host.wallpaper.setFavorite(!host.wallpaper.isFavorite());
        host.cache.updateFavorite(host.wallpaper);

        if (host.wallpaper.isFavorite()) {
            host.favButton.setBackgroundResource(R.drawable.icon_heart_selected);
            Toast.makeText(host.activity, R.string.add_favorite_success,
                    Toast.LENGTH_SHORT).show();
        } else {
            host.favButton.setBackgroundResource(R.drawable.icon_heart);
            Toast.makeText(host.activity, R.string.remove_favorite_success,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
