/*
 * Receives the outcome of the rate dialog: one method for each of its three buttons and one for a
 * cancel without a button.
 */
package app.syrivel.com.pokemonwallpaper.PublicLibrary;

public interface RateMeMaybeListener {
    public void onPositiveClick();

    public void onNeutralClick();

    public void onNegativeClick();

    public void onRateCancelled();
}
