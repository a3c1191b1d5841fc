/*
 * Declares one callback that receives a changed position as an int.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

public interface PositionListener {
    void onPositionChanged(int position);
}
