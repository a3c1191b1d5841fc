/*
 * Drives the viewer's Facebook and Twitter buttons and MainActivity's share menu, then reads what
 * each started from the shadow activity. Each path runs twice: first with no matching app, then
 * after install registers the app's package. The code picks a link share or an image share by
 * whether that package is present. The viewer tests open the third grid cell, wallpaper f5, whose
 * image is 5.png.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import app.syrivel.com.pokemonwallpaper.AppHost;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The store page link that the app's own share must carry, both in the tweet text and in the
     * Facebook link.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=app.syrivel.com.pokemonwallpaper";

    @After
    public void tearDown() {
        // Stops any feed server the test started; stop does nothing when none runs, as in the
        // share-menu test.
        AppHost.stop();
    }

    static void install(android.app.Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the PackageInfo makes the package manager report the app as present, which
        // switches the share path.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * The arguments that the Facebook share dialog hands to FacebookActivity.
     */
    static Bundle facebookShare(android.app.Activity activity) {
        // Consumes the recorded start, so a second share in the same test reads its own request
        // and not the first one.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(64207, started.requestCode);
        return started.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
    }

    @Test
    public void theFacebookButtonSharesTheLinkOrWithTheAppThePhoto() throws Exception {
        ScreenSlidePagerActivity viewer = ViewerTest.loaded(ViewerTest.open(AppHost.feed(AppHost.ADS, 7)));
        viewer.facebookButton.performClick();
        Bundle share = facebookShare(viewer);
        assertEquals("feed", share.getString("action"));
        // Without the Facebook app the feed action posts the shown wallpaper's image URL as the
        // link.
        assertEquals(AppHost.IMG + "5.png", share.getBundle("params").getString("link"));

        install(viewer, "com.facebook.katana");
        viewer.facebookButton.performClick();
        share = facebookShare(viewer);
        // With the app installed the request carries no params, only an error that the content
        // can't be shown via the web, so the content is no longer a plain link.
        assertNull(share.getBundle("params"));
        assertTrue(share.getString("error_description").startsWith("Unable to show the provided content via the web"));
    }

    @Test
    public void theTwitterButtonTweetsTheImageOrTheLink() throws Exception {
        ScreenSlidePagerActivity viewer = ViewerTest.loaded(ViewerTest.open(AppHost.feed(AppHost.ADS, 7)));
        viewer.twitterButton.performClick();
        Intent tweet = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals(AppHost.IMG + "5.png", tweet.getStringExtra(Intent.EXTRA_TEXT));

        install(viewer, "com.twitter.android");
        viewer.twitterButton.performClick();
        tweet = shadowOf(viewer).getNextStartedActivity();
        File image = new File(viewer.getCacheDir(), "temp.jpg");
        // The stream is the path of the JPEG written to the cache folder, and the non-empty length
        // shows it was written before the intent was sent.
        assertEquals(Uri.parse(image.getPath()), tweet.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.length() > 0);
    }

    static SweetAlertDialog shareAppDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(app.syrivel.com.pokemonwallpaper.R.id.action_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Share this App", ((SweetAlertDialog) dialog).getTitleText());
        return (SweetAlertDialog) dialog;
    }

    @Test
    public void shareThisAppTweetsOrPostsTheStoreLink() throws Exception {
        MainActivity activity = AppHost.launchAndLoad();
        SweetAlertDialog dialog = shareAppDialog(activity);
        // The cancel button shares to Twitter, so with no Twitter app the store link arrives as
        // the text of a send intent.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // Runs the main looper for a second so the dialog's dismissal can finish before isShowing
        // is checked.
        AppHost.idle(1000);
        assertFalse(dialog.isShowing());

        dialog = shareAppDialog(activity);
        // The confirm button shares to Facebook instead, which posts the store link.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(STORE, facebookShare(activity).getBundle("params").getString("link"));
        AppHost.idle(1000);
        assertFalse(dialog.isShowing());
    }
}
