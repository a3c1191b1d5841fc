package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.f;
import com.facebook.share.model.m;
import com.facebook.share.model.o;
import com.facebook.share.widget.p;

import java.io.IOException;
import java.net.URL;

public class ShareHelper {
    /**
     * Builds a store link from this app's package name. Any exception is printed and swallowed, so
     * the caller gets no failure signal.
     */
    public static void shareAppLink(Activity activity, Context context) {
        try {
            p shareDialog = new p(activity);
            shareDialog.a(new f()
                    .a(Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                    .a());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void shareToFacebook(Activity activity, Context context, Bitmap bitmap, String wallUrl) {
        p fb = new p(activity);
        // The branch depends on whether the "com.facebook.katana" package is present. If it is,
        // the bitmap is wrapped in a SharePhoto; otherwise wallUrl is shared as a link. Nothing
        // here is caught, unlike shareAppLink.
        if(isFacebookInstalled(context)) {
            SharePhoto photo = new m().a(bitmap).c();
            fb.a(new o().a(photo).a());
        } else {
            fb.a(new f()
                    .a(Uri.parse(wallUrl))
                    .a());
        }
    }
    public static void shareToTwitter(Activity activity, Bitmap bitmap, String wallUrl) {
        if(isTwitterInstalled(activity)) {
            try {
                // The bitmap goes through AppUtils.storeImage under the fixed name "temp.jpg", and
                // the returned path is parsed into a Uri. An IOException is printed and the share
                // is skipped.
                Uri uri = Uri.parse(AppUtils.storeImage(bitmap, "temp.jpg"));
                new com.twitter.sdk.android.a.b_2(activity).a(uri).d();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // If wallUrl is malformed, the URL constructor throws. The catch below swallows
                // it, so nothing is shared.
                new com.twitter.sdk.android.a.b_2(activity).a(new URL(wallUrl)).d();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isTwitterInstalled(Activity activity) {
        boolean twitterInstalled=false;
        try
        {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which is
            // what marks it as not installed.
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
            context.getPackageManager().getApplicationInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;

    }

    public static void shareAppToTwitter(Activity activity){
        try {
            // Uses the same store link format as shareAppLink. Errors are printed and swallowed.
            new com.twitter.sdk.android.a.b_2(activity).a(
                    new URL("http://play.google.com/store/apps/details?id=" + activity.getPackageName())).d();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
