/*
 * Robolectric tests of the main activity's navigation drawer: which rows it lists, what choosing a
 * row puts in the container and the title, how opening it hides the banners, and what carries over
 * across launches and recreation. The helpers act as a user would. choose opens the drawer, lets
 * it settle, clicks a row and settles again, because the drawer only finishes sliding when
 * computeScroll is pumped while time passes.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.syrivel.com.pokemonwallpaper.AppHost;
import app.syrivel.com.pokemonwallpaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @After
    public void tearDown() {
        AppHost.stop();
    }

    static ListView rows(MainActivity activity) {
        return (ListView) activity.findViewById(R.id.navigation_drawer);
    }

    /**
     * Lets the drawer finish sliding, which it does in computeScroll.
     */
    static DrawerLayout settle(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Sixty steps of 16 ms give about 960 ms of frames, each followed by computeScroll to move
        // the slide forward.
        for (int i = 0; i < 60; i++) {
            AppHost.idle(16);
            drawer.computeScroll();
        }
        return drawer;
    }

    /**
     * As a user does: opens the drawer and taps the row.
     */
    static void choose(MainActivity activity, int row) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settle(activity);
        // Clicks with a null view; the position and the id are both the row index.
        rows(activity).performItemClick(null, row, row);
        settle(activity);
    }

    static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.navTitle)).getText().toString();
    }

    @Test
    public void theOtherAppsRowAppearsOnceItsFeedHasApps() throws Exception {
        AppHost.serve(AppHost.feed(AppHost.ADS, 1));
        PausedExecutorService tasks = AppHost.holdTasks();
        MainActivity activity = AppHost.launch().get();
        // Before the feed is processed only two rows exist; the third comes once the feed lists
        // apps.
        assertEquals(2, rows(activity).getAdapter().getCount());
        assertEquals("All Wallpapers", rows(activity).getAdapter().getItem(0));
        assertEquals("Favorites", rows(activity).getAdapter().getItem(1));

        tasks.runAll();
        // Waits on child views rather than the adapter count, so the rows are laid out before
        // their flame icons are read.
        AppHost.idleUntil(() -> rows(activity).getChildCount() == 3);
        assertEquals("Other Apps", rows(activity).getAdapter().getItem(2));
        for (int i = 0; i < 3; i++) {
            View flame = rows(activity).getChildAt(i).findViewById(R.id.imageFlame);
            // Only the Other Apps row shows its flame; the other rows keep it INVISIBLE.
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, flame.getVisibility());
        }

        // A second launch with the same feed also ends with three rows once its tasks have run.
        MainActivity again = AppHost.launch().get();
        tasks.runAll();
        AppHost.idle(500);
        assertEquals(3, rows(again).getAdapter().getCount());
    }

    @Test
    public void choosingARowSwapsTheContentAndTheTitle() throws Exception {
        AppHost.serve(AppHost.feed(AppHost.ADS, 2));
        MainActivity activity = AppHost.launchAndLoad();
        AppHost.idleUntil(() -> rows(activity).getAdapter().getCount() == 3);
        // Kept so that the checks below can show that the replaced fragment no longer reacts to
        // the drawer.
        MainFragment first = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // Choosing 1 and then 0 means each choice replaces the content that was shown before.
        for (int row : new int[]{1, 0}) {
            choose(activity, row);
            MainFragment content = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(row, content.sectionNumber);
            assertEquals(row == 0 ? "All Wallpapers" : "Favorites", title(activity));
        }
        // opening the drawer hides the shown grid's banner; the replaced grid no longer hears it
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settle(activity);
        assertEquals(View.GONE, ((MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).adView.getVisibility());
        assertEquals(View.VISIBLE, first.adView.getVisibility());

        choose(activity, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OtherAppFragment);
        assertEquals("Other Apps", title(activity));
        GridView apps = (GridView) activity.findViewById(R.id.grid_other_app);
        // Waits until the single app cell holds its icon as a bitmap, so the image loader has
        // finished with it.
        AppHost.idleUntil(() -> apps.getChildCount() == 1
                && ((ImageView) apps.getChildAt(0).findViewById(R.id.image_view)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Sample App", ((TextView) apps.getChildAt(0).findViewById(R.id.txt_app_name)).getText().toString());
    }

    @Test
    public void tappingAnAppOpensItsStorePage() throws Exception {
        AppHost.serve(AppHost.feed(AppHost.ADS, 1));
        MainActivity activity = AppHost.launchAndLoad();
        AppHost.idleUntil(() -> rows(activity).getAdapter().getCount() == 3);
        // Clicking the row without opening the drawer still switches the content to the other-apps
        // grid.
        rows(activity).performItemClick(null, 2, 2);
        AppHost.idle(100);
        GridView apps = (GridView) activity.findViewById(R.id.grid_other_app);
        AppHost.idleUntil(() -> apps.getChildCount() == 1);
        View icon = apps.getChildAt(0).findViewById(R.id.image_view);

        icon.performClick();
        // Without activity checks the market intent is simply recorded as started.
        assertEquals(Uri.parse("market://details?id=com.example.sample"), shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sample");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the web URL only; checkActivities then makes the unresolved
        // market intent throw ActivityNotFoundException, so AppUtils.openAppPage falls back to the
        // web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        icon.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void theDrawerOpensByItselfUntilItHasBeenOpenedByHand() throws Exception {
        MainActivity activity = AppHost.launchAndLoad();
        // On a first launch the drawer opens by itself.
        DrawerLayout drawer = settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        MainFragment content = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        drawer.closeDrawer(GravityCompat.START);
        settle(activity);
        assertEquals(View.VISIBLE, content.adView.getVisibility());

        drawer.openDrawer(GravityCompat.START);
        settle(activity);
        // Opening the drawer hides both banners, and closing it shows the AdMob banner again.
        assertEquals(View.GONE, content.adView.getVisibility());
        assertEquals(View.GONE, content.facebookAdView.getVisibility());
        drawer.closeDrawer(GravityCompat.START);
        settle(activity);
        assertEquals(View.VISIBLE, content.adView.getVisibility());

        // After the drawer has been opened by hand, the next launch leaves it closed.
        MainActivity again = AppHost.launchAndLoad();
        assertFalse(settle(again).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theChosenRowSurvivesRecreation() throws Exception {
        // Keeps the controller so that the same activity can be recreated below.
        ActivityController<MainActivity> controller = AppHost.launch();
        rows(controller.get()).performItemClick(null, 1, 1);
        AppHost.idle(100);
        // Recreation keeps section 1 in the container and as the checked row, and the drawer does
        // not open by itself.
        controller.recreate();
        AppHost.idle(100);
        MainFragment content = (MainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(1, content.sectionNumber);
        assertEquals(1, rows(controller.get()).getCheckedItemPosition());
        assertFalse(settle(controller.get()).isDrawerOpen(GravityCompat.START));
    }
}
