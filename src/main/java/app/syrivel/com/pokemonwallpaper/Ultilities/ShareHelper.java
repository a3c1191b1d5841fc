/*
 * Shares wallpapers or the app's store page through the Facebook ShareDialog and the Twitter
 * TweetComposer. The wallpaper methods first look up the native app's package. If the app is
 * present they send an image, and if it is not they send wallUrl as a link. The app-link methods
 * always send a store URL built from the activity's package name. Errors are caught and printed
 * rather than returned, except in shareToFacebook, which has no try block.
 */
package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.IOException;
import java.net.URL;

public class ShareHelper {
    public static void shareAppLink(Activity activity, Context context) {
        try {
            ShareDialog shareDialog = new ShareDialog(activity);
            // The URL is built from the running package name, so it matches whichever application
            // id is installed.
            shareDialog.show(new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                    .build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void shareToFacebook(Activity activity, Context context, Bitmap bitmap, String wallUrl) {
        ShareDialog fb = new ShareDialog(activity);
        // With the Facebook app installed, the bitmap itself is shared as a photo. Otherwise the
        // same dialog shares wallUrl as a link.
        if(isFacebookInstalled(context)) {
            SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
            fb.show(new SharePhotoContent.Builder().addPhoto(photo).build());
        } else {
            fb.show(new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(wallUrl))
                    .build());
        }
    }
    public static void shareToTwitter(Activity activity, Bitmap bitmap, String wallUrl) {
        if(isTwitterInstalled(activity)) {
            try {
                // The bitmap goes through AppUtils.saveBitmapToFile under the fixed name "temp.jpg", and
                // the returned path is parsed into a Uri. An IOException is printed and the share
                // is skipped.
                Uri uri = Uri.parse(AppUtils.saveBitmapToFile(bitmap, "temp.jpg"));
                new TweetComposer.Builder(activity).image(uri).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // new URL throws MalformedURLException for an unparseable wallUrl. The catch
                // prints it and no composer is shown.
                new TweetComposer.Builder(activity).url(new URL(wallUrl)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isTwitterInstalled(Activity activity) {
        boolean twitterInstalled=false;
        try
        {
            // getApplicationInfo throws NameNotFoundException when the package is absent. Reaching
            // the next line therefore means the app is installed.
            activity.getPackageManager().getApplicationInfo("com.twitter.android",PackageManager.GET_ACTIVITIES);
            twitterInstalled=true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            twitterInstalled=false;
        }
        return twitterInstalled;
    }

    public static boolean isFacebookInstalled(Context context){
        boolean installed = false;
        try {
            // Same lookup as isTwitterInstalled, but for the Facebook app's package name.
            context.getPackageManager().getApplicationInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;

    }

    public static void shareAppToTwitter(Activity activity){
        try {
            // Shares the same store URL as shareAppLink, but through the Tweet composer. Any
            // failure building the URL or showing the composer is printed and the share is
            // dropped.
            new TweetComposer.Builder(activity).url(
                    new URL("http://play.google.com/store/apps/details?id=" + activity.getPackageName())).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
