/*
 * Holds one other-app cell's icon, name label and progress ring so OtherAppAdapter can rebind
 * recycled cells.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class OtherAppViewHolder {
    public ImageView thumbnail;
    public DonutProgress progressView;
    public TextView nameText;
}
