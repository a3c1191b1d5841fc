/*
 * Robolectric tests of how the feed's ad settings drive the main banner, the viewer's
 * interstitials and the promo dialog. Each test serves a feed through AppHost, with single ad keys
 * edited by ads(), opens the main activity or the viewer, and checks views, started intents,
 * toasts and dialogs. holdTasks lets a test look at the screen before background work runs and
 * then release it with runAll. tearDown calls AppHost.stop after each test.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.syrivel.com.pokemonwallpaper.AppHost;
import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.internal.DisplayAdController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * Rewrites one "key":"value" pair of AppHost.ADS by regex, whatever its old value:
     * ads("BannerAdsType", "Facebook") sets that key to Facebook. A key absent from ADS leaves the
     * string unchanged.
     */
    static String ads(String key, String value) {
        return AppHost.ADS.replaceAll("\"" + key + "\":\"[^\"]*\"", "\"" + key + "\":\"" + value + "\"");
    }

    /**
     * The fragment in R.id.container; the cast fails when another fragment, such as
     * OtherAppFragment, is shown there.
     */
    static MainFragment content(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The request that the Facebook interstitial holds: it makes a new one on each loadAd.
     */
    static Object facebookRequest(ScreenSlidePagerActivity viewer) throws Exception {
        // Finds the field by its type, DisplayAdController, not by its name, and reads it from the
        // viewer's interstitial; the tests expect null before the first request.
        for (Field field : com.facebook.ads.InterstitialAd.class.getDeclaredFields()) {
            if (field.getType() == DisplayAdController.class) {
                field.setAccessible(true);
                return field.get(viewer.facebookInterstitial);
            }
        }
        throw new AssertionError("no request field");
    }

    /**
     * Sets the wallpaper and hands the chooser's result back to the viewer.
     */
    static void setWallpaper(ScreenSlidePagerActivity viewer) {
        viewer.wallpaperButton.performClick();
        // Waits until a started-for-result intent is queued, so the chooser exists before it is
        // answered.
        AppHost.idleUntil(() -> shadowOf(viewer).peekNextStartedActivityForResult() != null);
        // Replies RESULT_OK to that same intent; after this the tests see the "Wallpaper Set"
        // toast.
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    static void drainStarted(Activity activity) {
        // Pops started intents until the queue is empty, so a later getNextStartedActivity sees
        // only what is started after this call.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void theMainBannerFollowsTheFeedsSettings() throws Exception {
        AppHost.serve(AppHost.feed(ads("BannerAdsType", "Facebook"), 1));
        // Held tasks keep the feed from being applied, so the first asserts see the banners as
        // they are before the feed's settings arrive.
        PausedExecutorService tasks = AppHost.holdTasks();
        MainFragment fragment = content(AppHost.launch().get());
        assertEquals(View.VISIBLE, fragment.adView.getVisibility());
        assertTrue(fragment.adView.isLoading());
        assertEquals(View.GONE, fragment.facebookAdView.getVisibility());

        // Releasing the tasks applies BannerAdsType Facebook: the Facebook banner appears and the
        // AdMob one is hidden.
        tasks.runAll();
        AppHost.idleUntil(() -> fragment.facebookAdView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.adView.getVisibility());

        // The same held executor also catches the second launch's tasks, hence the second runAll;
        // with displayAdsAtMain set to no, both banners end up hidden.
        AppHost.serve(AppHost.feed(ads("displayAdsAtMain", "no"), 1));
        MainFragment again = content(AppHost.launch().get());
        tasks.runAll();
        AppHost.idleUntil(() -> again.facebookAdView.getVisibility() == View.GONE);
        assertEquals(View.GONE, again.adView.getVisibility());
    }

    @Test
    public void interstitialsAreRequestedWhenAnAdSettingIsOnAndAfterEachOneCloses() throws Exception {
        // With AppHost.ADS served unchanged, opening the viewer requests no interstitial; it is
        // the closing of one that triggers the next request.
        ScreenSlidePagerActivity viewer = ViewerTest.loaded(ViewerTest.open(AppHost.feed(AppHost.ADS, 7)));
        assertFalse(viewer.adMobInterstitial.isLoading());
        assertNull(facebookRequest(viewer));
        viewer.adMobInterstitial.getAdListener().onAdClosed();
        assertTrue(viewer.adMobInterstitial.isLoading());
        // A first dismissal creates a Facebook request and a second replaces it, checked by
        // identity rather than by content.
        viewer.onInterstitialDismissed(viewer.facebookInterstitial);
        Object request = facebookRequest(viewer);
        assertNotNull(request);
        viewer.onInterstitialDismissed(viewer.facebookInterstitial);
        assertNotSame(request, facebookRequest(viewer));

        // Either setting alone set to yes makes the viewer request both interstitials as soon as
        // it opens at position 2.
        for (String setting : new String[]{"displayAdsAfterChangeWall", "displayAdsAfterDownload"}) {
            AppHost.serve(AppHost.feed(ads(setting, "yes"), 7));
            viewer = AppHost.openViewer(AppHost.launchAndLoad(), 2).get();
            assertTrue(viewer.adMobInterstitial.isLoading());
            assertNotNull(facebookRequest(viewer));
        }
    }

    @Test
    public void withNoInterstitialLoadedTheViewerGoesOn() throws Exception {
        // Turns on ads after changing and after downloading; the second key is switched by a plain
        // text replace, which takes effect only if ADS holds exactly that "no" pair.
        String feed = AppHost.feed(ads("displayAdsAfterChangeWall", "yes").replace(
                "\"displayAdsAfterDownload\":\"no\"", "\"displayAdsAfterDownload\":\"yes\""), 7);
        ScreenSlidePagerActivity viewer = ViewerTest.loaded(ViewerTest.open(feed));
        // Clears the intents started on opening, so the chooser checked below is one started after
        // the wallpaper was set.
        drainStarted(viewer);
        setWallpaper(viewer);
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        viewer.saveButton.performClick();
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        // No interstitial has loaded, so after both toasts nothing more is started and the viewer
        // stays open.
        AppHost.idle(100);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void thePromoIsOfferedOncePerApp() throws Exception {
        // The promo shows the feed's message, and once it has been answered for one app id it is
        // not offered again until the stored promo id changes.
        ScreenSlidePagerActivity viewer = ViewerTest.loaded(ViewerTest.open(AppHost.feed(ads("ShowPromoApp", "yes"), 7)));
        drainStarted(viewer);
        setWallpaper(viewer);
        AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try it", shadowOf(promo).getMessage().toString());
        // The positive button leads to the market page of the feed's promo id.
        promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertEquals(Uri.parse("market://details?id=com.example.promo"), shadowOf(viewer).getNextStartedActivity().getData());

        setWallpaper(viewer);
        viewer.saveButton.performClick();
        // Same id again: neither setting the wallpaper nor saving raises a new dialog, so the
        // latest alert is still the first promo.
        assertSame(promo, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        // A new id brings a SweetAlertDialog titled New App, whose confirm button opens that id's
        // store page.
        AppPreferences.setPromoAppId(viewer, "com.example.next");
        viewer.saveButton.performClick();
        SweetAlertDialog newApp = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New App", newApp.getTitleText());
        newApp.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.next"), shadowOf(viewer).getNextStartedActivity().getData());

        AppPreferences.setPromoAppId(viewer, "com.example.last");
        drainStarted(viewer);
        viewer.saveButton.performClick();
        newApp = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Cancel only dismisses: after a one-second idle the dialog is gone and nothing has been
        // started.
        newApp.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        AppHost.idle(1000);
        assertFalse(newApp.isShowing());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
