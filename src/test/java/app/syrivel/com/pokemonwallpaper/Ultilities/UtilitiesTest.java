/*
 * Covers helpers MainActivity relies on: grid thumbnails with a fallback icon, colour constants,
 * the rate prompt and its remembered answer, the rate menu item and the no-network warning on
 * resume. Tests that need no feed call AppHost.launch and skip the wait for the feed check.
 */
package app.syrivel.com.pokemonwallpaper.Ultilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.syrivel.com.pokemonwallpaper.Activity.MainActivity;
import app.syrivel.com.pokemonwallpaper.AppHost;
import app.syrivel.com.pokemonwallpaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * The store page that both the rate prompt and the rate menu item must open.
     */
    static final Uri STORE_PAGE = Uri.parse("market://details?id=app.syrivel.com.pokemonwallpaper");

    @After
    public void tearDown() {
        AppHost.stop();
    }

    static ImageView thumbnail(GridView grid, int cell) {
        return (ImageView) grid.getChildAt(cell).findViewById(R.id.image_view);
    }

    @Test
    public void gridThumbnailsLoadFromTheFeed() throws Exception {
        // f2's thumbnail is pointed at an image the server lacks, so one cell must fall back to
        // the unavailable icon.
        AppHost.serve(AppHost.feed(AppHost.ADS, 2).replace("\"thumb\":\"" + AppHost.IMG + "2.png\"",
                "\"thumb\":\"" + AppHost.IMG + "missing.png\""));
        MainActivity activity = AppHost.launchAndLoad();
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        // Waits for all five cells first, since thumbnails load in the background.
        AppHost.idleUntil(() -> grid.getChildCount() == 5);
        AppHost.idleUntil(() -> thumbnail(grid, 0).getDrawable() != null && thumbnail(grid, 1).getDrawable() != null);
        assertEquals(R.drawable.icon_unavailable, shadowOf(thumbnail(grid, 0).getDrawable()).getCreatedFromResId());
        assertTrue(thumbnail(grid, 1).getDrawable() instanceof BitmapDrawable);
        // A finished load hides the cell's progress ring.
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.donut_progress).getVisibility());
    }

    @Test
    public void coloursTakeTheirAlphaAsAPercent() {
        // The expected alpha bytes 0x33 (51) and 0xe5 (229) are 20% and 90% of 255, truncated.
        assertEquals(Color.parseColor("#332A2727"), ColorUtils.getDarkOverlayColor());
        assertEquals(Color.parseColor("#e5be33ff"), ColorUtils.getAccentColor());
        assertEquals(Color.WHITE, ColorUtils.getWhiteColor());
    }

    static AlertDialog ratePrompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null unless the latest alert dialog is the rate prompt and still showing, so an
        // old dismissed prompt isn't taken for a new one.
        return dialog != null && dialog.isShowing() && "Rate this app".equals(shadowOf(dialog).getTitle().toString()) ? dialog : null;
    }

    static void answer(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // The idle lets the click's handler run and store the answer before the next launch.
        AppHost.idle(100);
    }

    @Test
    public void theRatePromptShowsUntilItIsAnswered() throws Exception {
        MainActivity activity = AppHost.launch().get();
        AlertDialog prompt = ratePrompt();
        // The neutral answer postpones, so the next launch shows a new prompt.
        answer(prompt, DialogInterface.BUTTON_NEUTRAL);
        AppHost.launch();
        assertNotSame(prompt, ratePrompt());
        prompt = ratePrompt();
        // Cancelling also leaves the question open, so the prompt comes back again.
        prompt.cancel();
        AppHost.idle(100);
        activity = AppHost.launch().get();
        assertNotSame(prompt, ratePrompt());
        // The positive answer opens the store page, and the next launch shows no further alert
        // dialog.
        answer(ratePrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getData());
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        AppHost.launch();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());

        // Clearing MyPreferences forgets the answer, so the prompt returns; the negative answer
        // then also stops it.
        activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        AppHost.launch();
        answer(ratePrompt(), DialogInterface.BUTTON_NEGATIVE);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        AppHost.launch();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theRateActionOpensTheStorePage() throws Exception {
        MainActivity activity = AppHost.launch().get();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void resumingWithoutANetworkWarns() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        assertEquals(0, ShadowToast.shownToastCount());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check see no connection, and the pause and
        // resume run it again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume();
        assertEquals("This app needs an internet connection", ShadowToast.getTextOfLatestToast());
    }
}
