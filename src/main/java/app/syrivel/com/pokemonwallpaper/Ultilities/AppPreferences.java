/*
 * Reads and writes app-wide settings in the private SharedPreferences file "MyPreferences" through
 * static methods keyed by fixed strings. Each call opens that file through the given Context, so
 * any Context of the app sees the same values. The ad and promo flags are stored as strings, and
 * their readers return true only for the exact, case-sensitive string "yes". CLEAR_OLD_DATA_13 and
 * RATE_PROMPT_ANSWERED are real booleans that the methods here only ever set to true. Every write
 * uses commit, which writes synchronously before returning.
 */
package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * Callers enable the flag by passing "yes". Any other string, such as "Yes" or "true", reads
     * back as disabled.
     */
    public static void setDisplayAdsAtMain(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("displayAdsAtMain", value);
        // commit blocks the calling thread until the value is on disk, so a read right after this
        // sees it.
        editor.commit();
    }

    public static boolean isDisplayAdsAtMain(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        // Defaults to "yes", so ads at main are on until some other string is stored. The other ad
        // flags default to "no".
        String result = sharedPreferences.getString("displayAdsAtMain", "yes");
        return result.equals("yes");
    }

    public static void setDisplayAdsAfterChangeWall(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("displayAdsAfterChangeWall", value);
        editor.commit();
    }

    public static boolean isDisplayAdsAfterChangeWall(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        // Defaults to "no", so this stays false until setDisplayAdsAfterChangeWall stores exactly
        // "yes".
        String result = sharedPreferences.getString("displayAdsAfterChangeWall", "no");
        return result.equals("yes");
    }

    /**
     * Stores the given string unchanged under displayAdsAfterShare.
     */
    public static void setDisplayAdsAfterShare(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("displayAdsAfterShare", value);
        editor.commit();
    }

    /**
     * Reads the key written by setDisplayAdsAfterDownload. It returns false when the key was never
     * written and true only for exactly "yes".
     */
    public static boolean isDisplayAdsAfterDownload(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        String result = sharedPreferences.getString("displayAdsAfterDownload", "no");
        return result.equals("yes");
    }

    /**
     * Returns the stored ad type string as it is, or "Admob" when none has been set. Nothing here
     * limits it to a known set of values.
     */
    public static String getBannerAdsType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("BannerAdsType", "Admob");
    }

    /**
     * Stores the given string unchanged under displayAdsAtSlider.
     */
    public static void setDisplayAdsAtSlider(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("displayAdsAtSlider", value);
        editor.commit();
    }

    /**
     * Same pattern as getBannerAdsType, but for the FullAdsType key, also with "Admob" as the
     * default.
     */
    public static String getFullAdsType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("FullAdsType", "Admob");
    }

    /**
     * Written value is what isDisplayAdsAfterDownload compares against "yes".
     */
    public static void setDisplayAdsAfterDownload(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("displayAdsAfterDownload", value);
        editor.commit();
    }

    /**
     * Overwrites the value that getBannerAdsType returns.
     */
    public static void setBannerAdsType(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("BannerAdsType", value);
        editor.commit();
    }

    /**
     * Defaults to "no", so the promo stays hidden until setShowPromoApp stores exactly "yes".
     */
    public static boolean isShowPromoApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        String result = sharedPreferences.getString("ShowPromoApp", "no");
        return result.equals("yes");
    }

    /**
     * Returns "" rather than null when unset, the same default used by getPromoMessage and
     * getPromotedId.
     */
    public static String getPromoAppId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("PromoAppId", "");
    }

    /**
     * Overwrites the value that getFullAdsType returns.
     */
    public static void setFullAdsType(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FullAdsType", value);
        editor.commit();
    }

    public static String getPromoMessage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("PromoMessage", "");
    }

    /**
     * Callers pass "yes" to make isShowPromoApp return true.
     */
    public static void setShowPromoApp(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ShowPromoApp", value);
        editor.commit();
    }

    public static String getPromotedId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("PROMOTED_ID", "");
    }

    /**
     * Value is returned unchanged by getPromoAppId.
     */
    public static void setPromoAppId(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PromoAppId", value);
        editor.commit();
    }

    /**
     * Value is returned unchanged by getPromoMessage.
     */
    public static void setPromoMessage(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PromoMessage", value);
        editor.commit();
    }

    /**
     * Stored as a boolean rather than a "yes"/"no" string. It reads false until markClearOldData13
     * runs.
     */
    public static boolean isClearOldData13(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("CLEAR_OLD_DATA_13", false);
    }

    /**
     * Only ever writes true, and no method in this class writes false to this key, so once set it
     * stays set.
     */
    public static void markClearOldData13(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("CLEAR_OLD_DATA_13", true);
        editor.commit();
    }

    /**
     * Set once the rate prompt has been answered with Rate or No thanks; defaults to false.
     */
    public static boolean isRatePromptAnswered(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("RATE_PROMPT_ANSWERED", false);
    }

    /**
     * Only writes true, and no method in this class clears it. Once set, isRatePromptAnswered
     * stays true for the life of the app's data.
     */
    public static void markRatePromptAnswered(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("RATE_PROMPT_ANSWERED", true);
        editor.commit();
    }

    /**
     * Value is returned unchanged by getPromotedId under the PROMOTED_ID key.
     */
    public static void setPromotedId(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PROMOTED_ID", value);
        editor.commit();
    }
}
