/*
 * Tests the full-screen wallpaper viewer as a user reaches it. Each test serves a feed of seven
 * wallpapers, launches MainActivity, taps a grid cell and builds ScreenSlidePagerActivity from the
 * intent that tap started. The helpers open, loaded and page wrap that path. Most tests wait for
 * the primary page's image before clicking a button, since the buttons stay disabled until it has
 * loaded. Assertions read shadow state: the drawable resource behind a button, toasts, started
 * intents, content inserts and files in the cache folder.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.syrivel.com.pokemonwallpaper.AppHost;
import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;
import app.syrivel.com.pokemonwallpaper.database.WallpaperCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * MainActivity with the seed and the feed, f5 a favourite, the viewer opened at the grid's
     * third cell.
     */
    static ScreenSlidePagerActivity open(String feed) throws Exception {
        AppHost.serve(feed);
        MainActivity main = AppHost.launchAndLoad();
        // Marking f5 a favourite before the viewer opens makes the heart start filled, which
        // theViewerOpensAtTheTappedWallpaper checks.
        new WallpaperCache(main).updateFavorite(new WallpaperObject("f5", null, null, true));
        DrawerTest.choose(main, 0);
        return AppHost.openViewer(main, 2).get();
    }

    static ScreenSlidePageFragment page(ScreenSlidePagerActivity viewer) {
        // The fragment currently on screen; it is null until the pager has created its pages.
        return ((WallpaperPagerAdapter) viewer.viewPager.getAdapter()).getPrimaryFragment();
    }

    static ScreenSlidePagerActivity loaded(ScreenSlidePagerActivity viewer) {
        // Both checks are needed: page is null before the adapter creates its fragment, and
        // isLoaded turns true only after the image download ends.
        AppHost.idleUntil(() -> page(viewer) != null && page(viewer).isLoaded());
        return viewer;
    }

    static int resource(View view) {
        // Robolectric records the resource a drawable was inflated from, so the tests compare icon
        // resource ids instead of bitmaps.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void assertScale(ScreenSlidePagerActivity viewer, ImageView.ScaleType type) {
        // Walks every fragment the adapter holds, not only the visible one, so a mode switch that
        // skipped an off-screen page fails here.
        for (int i = 0; i < ((WallpaperPagerAdapter) viewer.viewPager.getAdapter()).getFragments().size(); i++) {
            assertEquals(type, ((WallpaperPagerAdapter) viewer.viewPager.getAdapter()).getFragments().valueAt(i).imageView.getScaleType());
        }
    }

    @Test
    public void theViewerOpensAtTheTappedWallpaper() throws Exception {
        ScreenSlidePagerActivity viewer = open(AppHost.feed(AppHost.ADS, 7));
        // Cell index 2 reads as position 3 because the counter is one-based.
        assertEquals("3/10", viewer.positionText.getText().toString());
        assertEquals("f5", viewer.wallpaper.getId());
        assertEquals(R.drawable.icon_heart_selected, resource(viewer.favButton));
    }

    @Test
    public void swipingUpdatesTheCounterTheHeartAndTheScaleMode() throws Exception {
        ScreenSlidePagerActivity viewer = loaded(open(AppHost.feed(AppHost.ADS, 7)));
        viewer.screenModeButton.performClick();
        // Moves to index 6, so the counter reads 7/10; the heart is empty because only f5 was
        // marked a favourite.
        viewer.viewPager.setCurrentItem(6);
        AppHost.idle(100);
        assertEquals("7/10", viewer.positionText.getText().toString());
        assertEquals("f1", viewer.wallpaper.getId());
        assertEquals(R.drawable.icon_heart, resource(viewer.favButton));
        // Requiring a held fragment at index 9 makes the scale check also cover a page other than
        // the one shown when full screen was switched on.
        assertTrue(((WallpaperPagerAdapter) viewer.viewPager.getAdapter()).getFragments().get(9) != null);
        assertScale(viewer, ImageView.ScaleType.CENTER_CROP);
    }

    @Test
    public void theHeartStoresTheFavourite() throws Exception {
        // Unlike open, this test does not mark f5 beforehand, so the first click adds the
        // favourite and the second removes it.
        AppHost.serve(AppHost.feed(AppHost.ADS, 7));
        MainActivity main = AppHost.launchAndLoad();
        ActivityController<ScreenSlidePagerActivity> controller = AppHost.openViewer(main, 2);
        ScreenSlidePagerActivity viewer = loaded(controller.get());
        viewer.favButton.performClick();
        assertEquals(R.drawable.icon_heart_selected, resource(viewer.favButton));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        AppHost.closeViewer(main, controller);
        // Drawer row 1 lists the favourites, expected to hold f5 alone after the first click.
        DrawerTest.choose(main, 1);
        assertEquals(Arrays.asList("f5"), FeedTest.shownIds(main));

        viewer.favButton.performClick();
        assertEquals(R.drawable.icon_heart, resource(viewer.favButton));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new WallpaperCache(main).getFavoriteWallpapers().size());
    }

    @Test
    public void fullScreenTogglesTheScaleOfEveryHeldPage() throws Exception {
        ScreenSlidePagerActivity viewer = loaded(open(AppHost.feed(AppHost.ADS, 7)));
        // The scale checks need more than one held page to show that pages beside the visible one
        // switch too.
        assertTrue(((WallpaperPagerAdapter) viewer.viewPager.getAdapter()).getFragments().size() > 1);
        viewer.screenModeButton.performClick();
        assertScale(viewer, ImageView.ScaleType.CENTER_CROP);
        // The mode button's icon flips with each click: free-screen while cropping, full-screen
        // while fitting.
        assertEquals(R.drawable.icon_free_screen, resource(viewer.screenModeButton));
        viewer.screenModeButton.performClick();
        assertScale(viewer, ImageView.ScaleType.FIT_CENTER);
        assertEquals(R.drawable.icon_full_screen, resource(viewer.screenModeButton));
    }

    @Test
    public void setAsWallpaperOffersTheImageToTheSystem() throws Exception {
        ScreenSlidePagerActivity viewer = loaded(open(AppHost.feed(AppHost.ADS, 7)));
        viewer.wallpaperButton.performClick();
        // The progress bar stays visible from the click until the chooser's result comes back.
        assertEquals(View.VISIBLE, viewer.progressBar.getVisibility());
        AppHost.idleUntil(() -> shadowOf(viewer).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(viewer).getNextStartedActivityForResult();
        // The chooser is started for result with request code 1. The attach intent inside it
        // points at a content URI with read permission granted, so the receiving app can open the
        // PNG written to the cache.
        assertEquals(1, chooser.requestCode);
        Intent attach = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        assertEquals("content", attach.getData().getScheme());
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(viewer.getCacheDir(), "temp.png").length() > 0);

        shadowOf(viewer).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(ProgressBar.INVISIBLE, viewer.progressBar.getVisibility());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());

        File temp = new File(viewer.getCacheDir(), "temp.png");
        // Replacing temp.png with a directory makes the task's write fail, and running the task
        // then must start no chooser.
        assertTrue(temp.delete() && temp.mkdir());
        new ShareImageTask(new ShareImageClickListener(viewer), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).run();
        assertNull(shadowOf(viewer).getNextStartedActivityForResult());
    }

    @Test
    public void saveInsertsTheShownImageIntoTheGallery() throws Exception {
        ScreenSlidePagerActivity viewer = loaded(open(AppHost.feed(AppHost.ADS, 7)));
        viewer.saveButton.performClick();
        // The saved image is inserted through the content resolver into the external images
        // collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonsWaitForTheImageAndAFailedLoadCanBeRetried() throws Exception {
        // Among seven wallpapers only f5 uses 5.png, so this points f5 alone at late.png. The
        // server doesn't have that file yet, so its load fails.
        String feed = AppHost.feed(AppHost.ADS, 7).replace("\"image\":\"" + AppHost.IMG + "5.png\"",
                "\"image\":\"" + AppHost.IMG + "late.png\"");
        File root = AppHost.serve(feed);
        MainActivity main = AppHost.launchAndLoad();
        ActivityController<ScreenSlidePagerActivity> controller = AppHost.openViewer(main, 2);
        ScreenSlidePagerActivity viewer = controller.get();
        assertFalse(viewer.saveButton.isEnabled());
        // canRetry turns true once the load has failed, and the save button stays disabled
        // meanwhile.
        AppHost.idleUntil(() -> page(viewer).canRetry);
        assertFalse(viewer.saveButton.isEnabled());

        // Copying the image under the late name lets the retry succeed; tapping the image is what
        // starts the retry.
        Files.copy(new File(root, "img/5.png").toPath(), new File(root, "img/late.png").toPath());
        page(viewer).imageView.performClick();
        loaded(viewer);
        assertTrue(viewer.saveButton.isEnabled());
        assertTrue(viewer.favButton.isEnabled());

        viewer.findViewById(R.id.button_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
