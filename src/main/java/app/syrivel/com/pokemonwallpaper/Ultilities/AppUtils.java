package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import app.syrivel.com.pokemonwallpaper.PublicLibrary.RateMeMaybeFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {
    /**
     * Set by initialize; the saved images go to its cache folder.
     */
    private static Context appContext;

    /**
     * Sets up the image loader that the grids and the viewer use.
     */
    public static void initialize(Context context) {
        appContext = context;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * Shows the rate prompt until it has been answered with Rate or No thanks.
     */
    public static void checkRating(Context context, FragmentActivity activity) {
        if (AppPreferences.isRatePromptAnswered(context)) {
            return;
        }
        RateMeMaybeFragment fragment = new RateMeMaybeFragment();
        fragment.setup(0, "Rate this app",
                "If you like this app, please take a moment to rate it. Thanks for your support!",
                "Rate", "Later", "No thanks", new RatePromptListener(context, activity));
        fragment.show(activity.getSupportFragmentManager(), "rate_prompt");
    }

    public static void rateApp(Activity activity) {
        openAppPage(activity, activity.getPackageName());
    }

    /**
     * The store app's page first, the web page when nothing handles the market link.
     */
    public static void openAppPage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Writes the bitmap, as PNG for a ".png" name and JPEG otherwise.
     *
     * @return the file's path
     */
    public static String saveBitmapToFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(appContext.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * A content Uri of the app's file provider, which other apps may read when granted.
     */
    public static Uri getUriForPath(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
