package app.syrivel.com.pokemonwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.GridView;

import app.syrivel.com.pokemonwallpaper.Activity.MainActivity;
import app.syrivel.com.pokemonwallpaper.Activity.ScreenSlidePagerActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the app's host does here: serves the feeds from stubs/, starts MainActivity as Android
 * would, and runs the main looper until the awaited state holds.
 */
public class AppHost {
    public static final String IMG = "http://localhost:" + FeedServer.PORT + "/img/";
    public static final String ADS = "\"displayAdsAtMain\":\"yes\",\"displayAdsAfterChangeWall\":\"no\","
            + "\"displayAdsAfterShare\":\"no\",\"displayAdsAtSlider\":\"no\",\"displayAdsAfterDownload\":\"no\","
            + "\"BannerAdsType\":\"Admob\",\"FullAdsType\":\"Admob\",\"ShowPromoApp\":\"no\","
            + "\"PromoAppId\":\"com.example.promo\",\"PromoMessage\":\"Try it\"";
    static HttpServer server;

    /**
     * Serves the stubs' images and other-apps feed, and the given wallpaper feed (none if null).
     */
    public static File serve(String wallpaperFeed) throws Exception {
        stop();
        File root = Files.createTempDirectory("feed").toFile();
        File www = new File("stubs/server/www");
        new File(root, "img").mkdir();
        for (File image : new File(www, "img").listFiles()) {
            Files.copy(image.toPath(), new File(root, "img/" + image.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.copy(new File(www, "other_apps.json").toPath(), new File(root, "other_apps.json").toPath());
        if (wallpaperFeed != null) {
            Files.write(new File(root, "wallpapers.json").toPath(), wallpaperFeed.getBytes("UTF-8"));
        }
        server = FeedServer.start(root);
        return root;
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * A wallpaper feed with the given ad settings and the wallpapers f1..fN, whose images cycle
     * through the stubs' eight.
     */
    public static String feed(String ads, int count) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            String image = IMG + ((i - 1) % 8 + 1) + ".png";
            data.append(i > 1 ? "," : "").append("{\"id\":\"f").append(i).append("\",\"thumb\":\"")
                    .append(image).append("\",\"image\":\"").append(image).append("\"}");
        }
        return "{" + ads + ",\"data\":[" + data + "]}";
    }

    /**
     * Holds the app's AsyncTasks (the feed fetches) until the test runs them.
     */
    public static PausedExecutorService holdTasks() {
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        return tasks;
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        // As in a new process: the libraries' singletons forget the previous test's folders.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        Field pathStrategies = FileProvider.class.getDeclaredField("sCache");
        pathStrategies.setAccessible(true);
        ((Map<?, ?>) pathStrategies.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The SweetAlert dialog that MainFragment shows while it checks the feed.
     */
    public static SweetAlertDialog loadingDialog() {
        SweetAlertDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && ((SweetAlertDialog) dialog).getContentText().contains("wallpaper")) {
                last = (SweetAlertDialog) dialog;
            }
        }
        return last;
    }

    /**
     * Launches MainActivity and waits until its feed check has ended.
     */
    public static MainActivity launchAndLoad() throws Exception {
        MainActivity activity = launch().get();
        idleUntil(() -> loadingDialog() != null && !loadingDialog().getContentText().startsWith("Checking"));
        return activity;
    }

    /**
     * Taps the grid's cell and starts the viewer with the intent that the tap asked for.
     */
    public static ActivityController<ScreenSlidePagerActivity> openViewer(MainActivity main, int cell) {
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        idleUntil(() -> grid.getChildCount() > cell);
        grid.getChildAt(cell).findViewById(R.id.image_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup();
    }

    /**
     * Back in the viewer, then its result reaches MainActivity.
     */
    public static void closeViewer(MainActivity main, ActivityController<ScreenSlidePagerActivity> viewer) {
        viewer.get().findViewById(R.id.button_back).performClick();
        viewer.pause().stop().destroy();
        shadowOf(main).receiveResult(viewer.get().getIntent(), android.app.Activity.RESULT_CANCELED, null);
        idle(100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, with short sleeps for the background threads, until the state holds.
     */
    public static void idleUntil(BooleanSupplier state) {
        long end = System.currentTimeMillis() + 20000;
        while (!state.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
