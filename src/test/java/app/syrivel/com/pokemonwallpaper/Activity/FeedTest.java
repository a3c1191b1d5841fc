/*
 * Robolectric tests of how the wallpaper feed reaches the grid and storage. They cover the loading
 * dialog's messages, the order of new and stored wallpapers, storing the feed's ad settings as one
 * set, keeping stored data when the feed can't be read, and the Favorites section. The tests
 * expect the store to start with s1 to s3 and a feed of n to add f1 to fn, each listed newest
 * first.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.GridView;

import app.syrivel.com.pokemonwallpaper.AppHost;
import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import app.syrivel.com.pokemonwallpaper.database.WallpaperCache;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * Takes the count from the grid's adapter and the ids from the fetcher's data, so both must
     * agree in length.
     */
    static List<String> shownIds(MainActivity activity) {
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(fragment.fetcher.getData().get(i).getId());
        }
        return ids;
    }

    @Test
    public void launchShowsTheNewWallpapersFirstAndCountsThem() throws Exception {
        AppHost.serve(AppHost.feed(AppHost.ADS, 4));
        PausedExecutorService tasks = AppHost.holdTasks();
        MainActivity activity = AppHost.launch().get();
        SweetAlertDialog dialog = AppHost.loadingDialog();
        assertEquals("Checking for new wallpaper...", dialog.getContentText());
        // Before the feed task runs, the grid already shows the stored s3, s2, s1, newest first.
        assertEquals(Arrays.asList("s3", "s2", "s1"), shownIds(activity));

        tasks.runAll();
        // New wallpapers go in front, newest first: a feed of 4 puts f4 to f1 ahead of s3 to s1,
        // and the message counts 4.
        AppHost.idleUntil(() -> dialog.getContentText().startsWith("Found"));
        assertEquals("Found 4 new wallpapers!", dialog.getContentText());
        assertEquals(Arrays.asList("f4", "f3", "f2", "f1", "s3", "s2", "s1"), shownIds(activity));
        // The dialog is still up 1.3 s after the message and gone by 2.5 s.
        AppHost.idle(1300);
        assertTrue(dialog.isShowing());
        AppHost.idle(1200);
        assertFalse(dialog.isShowing());

        MainActivity again = AppHost.launch().get();
        tasks.runAll();
        // Waits for a new dialog instance; the same feed on a second launch finds nothing new and
        // the grid keeps all 7.
        AppHost.idleUntil(() -> AppHost.loadingDialog() != dialog && AppHost.loadingDialog().getContentText().startsWith("No new"));
        assertEquals(7, shownIds(again).size());
    }

    @Test
    public void theFeedsAdSettingsAreStoredAllOrNone() throws Exception {
        AppHost.serve(AppHost.feed("\"displayAdsAtMain\":\"no\",\"displayAdsAfterChangeWall\":\"yes\","
                + "\"displayAdsAfterShare\":\"yes\",\"displayAdsAtSlider\":\"yes\",\"displayAdsAfterDownload\":\"yes\","
                + "\"BannerAdsType\":\"Facebook\",\"FullAdsType\":\"Facebook\",\"ShowPromoApp\":\"yes\","
                + "\"PromoAppId\":\"com.example.other\",\"PromoMessage\":\"New!\"", 1));
        AppHost.launchAndLoad();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        assertFalse(AppPreferences.isDisplayAdsAtMain(context));
        assertTrue(AppPreferences.isDisplayAdsAfterChangeWall(context));
        assertTrue(AppPreferences.isDisplayAdsAfterDownload(context));
        assertEquals("yes", preferences.getString("displayAdsAfterShare", null));
        assertEquals("yes", preferences.getString("displayAdsAtSlider", null));
        assertEquals("Facebook", AppPreferences.getBannerAdsType(context));
        assertEquals("Facebook", AppPreferences.getFullAdsType(context));
        assertTrue(AppPreferences.isShowPromoApp(context));
        assertEquals("com.example.other", AppPreferences.getPromoAppId(context));
        assertEquals("New!", AppPreferences.getPromoMessage(context));

        // Snapshot of every stored preference, compared after a feed that lacks PromoMessage.
        Map<String, ?> before = new HashMap<String, Object>(preferences.getAll());
        AppHost.serve(AppHost.feed(AppHost.ADS.replace(",\"PromoMessage\":\"Try it\"", ""), 2));
        MainActivity activity = AppHost.launchAndLoad();
        // Without PromoMessage the whole feed is dropped: the preferences stay as they were, f2 is
        // not added, and the dialog reports nothing new.
        assertEquals(before, preferences.getAll());
        assertEquals("No new wallpaper at the moment!", AppHost.loadingDialog().getContentText());
        assertEquals(Arrays.asList("f1", "s3", "s2", "s1"), shownIds(activity));
    }

    @Test
    public void aFeedThatCantBeHadKeepsWhatIsStored() throws Exception {
        MainActivity activity = AppHost.launchAndLoad();
        assertEquals("No new wallpaper at the moment!", AppHost.loadingDialog().getContentText());
        assertEquals(Arrays.asList("s3", "s2", "s1"), shownIds(activity));

        // A truncated JSON body is treated as no new wallpaper, and the stored list stays as it
        // was.
        AppHost.serve("{\"data\":[{\"id\":");
        activity = AppHost.launchAndLoad();
        assertEquals("No new wallpaper at the moment!", AppHost.loadingDialog().getContentText());
        assertEquals(Arrays.asList("s3", "s2", "s1"), shownIds(activity));
    }

    @Test
    public void theFavouritesSectionListsTheFavouritesOnly() throws Exception {
        AppHost.serve(AppHost.feed(AppHost.ADS, 1));
        MainActivity activity = AppHost.launchAndLoad();
        AppHost.serve(AppHost.feed(AppHost.ADS, 2));
        DrawerTest.choose(activity, 1);
        WallpaperCache cache = new WallpaperCache(activity);
        // f2 reaching the cache shows that the switch fetched the feed, yet the Favorites grid
        // stays empty because nothing is marked.
        AppHost.idleUntil(() -> cache.getWallpaperIds().contains("f2"));
        AppHost.idle(100);
        assertEquals(Arrays.asList(), shownIds(activity));

        // f1 is marked in the cache directly, and the grid picks it up only after the section is
        // chosen again.
        cache.updateFavorite(new WallpaperObject("f1", null, null, true));
        DrawerTest.choose(activity, 0);
        DrawerTest.choose(activity, 1);
        assertEquals(Arrays.asList("f1"), shownIds(activity));
    }

    @Test
    public void aFavouriteRemovedInTheViewerLeavesTheFavouritesSection() throws Exception {
        AppHost.serve(AppHost.feed(AppHost.ADS, 2));
        MainActivity activity = AppHost.launchAndLoad();
        new WallpaperCache(activity).updateFavorite(new WallpaperObject("f2", null, null, true));
        DrawerTest.choose(activity, 1);
        assertEquals(Arrays.asList("f2"), shownIds(activity));

        org.robolectric.android.controller.ActivityController<ScreenSlidePagerActivity> viewer = AppHost.openViewer(activity, 0);
        // Tapping the favourite button on a favourite unmarks it, and closing the viewer leaves
        // the Favorites grid empty.
        viewer.get().favButton.performClick();
        AppHost.closeViewer(activity, viewer);
        assertEquals(Arrays.asList(), shownIds(activity));
    }
}
