/*
 * Builds ARGB color ints from six-digit hex strings plus an alpha given as a percentage, and
 * offers fixed colors for white, a dark overlay, light text and an accent.
 */
package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.graphics.Color;

public class ColorUtils {
    // Return color presentation for Alpha in %  E.g: 30 for 30%, 100 for 100%
    public static int getWhiteColor() {
        return withAlpha("ffffff", 100);
    }

    public static int withAlpha(String colorName, int alpha) {
        // Percent is scaled to 0–255 with integer division. For example, 90 gives 229, which is
        // "e5", so the accent becomes "#e5be33ff". Below 7 percent the hex has a single digit, and
        // parseColor throws IllegalArgumentException on the resulting eight-character string.
        return Color.parseColor("#" + Integer.toHexString((alpha * 255) / 100) + colorName);
    }

    public static int getDarkOverlayColor() {
        return withAlpha("2A2727", 20);
    }

    public static int getLightTextColor() {
        return withAlpha("FFFFFF", 100);
    }

    public static String getAccentHex() {
        return "be33ff";
    }
    public static int getAccentColor() {
        return withAlpha(getAccentHex(), 90);
    }
}
