/*
 * Callback interface with three methods, one for each answer to a rate prompt: rate now, rate
 * later or no thanks.
 */
package app.syrivel.com.pokemonwallpaper.PublicLibrary;

public interface RateMeCallback {
    public void onRateNow();
    public void onRateLater();
    public void onNoThanks();
}
