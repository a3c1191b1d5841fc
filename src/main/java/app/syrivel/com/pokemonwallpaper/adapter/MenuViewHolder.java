/*
 * Caches the child views of one menu row so MenuAdapter can rebind a recycled row without looking
 * them up again.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuViewHolder {
    public ImageView flameView;
    public TextView nameText;
    public FrameLayout selectedView;
}
