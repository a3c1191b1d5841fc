/*
 * Starts the feed server on the stub folder and launches MainActivity. It then prints what the
 * main screen shows: title, drawer state and rows, grid size and the loading dialog's text.
 */
package app.syrivel.com.pokemonwallpaper;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.syrivel.com.pokemonwallpaper.Activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start here (README): the feed stand-in serves stubs/server/www, MainActivity is
 * launched under Robolectric, its host, and what the main screen then shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Serves stubs/server/www as it is, so the wallpaper feed comes from that folder and not
        // from AppHost.feed.
        HttpServer server = FeedServer.start(new File("stubs/server/www"));
        try {
            MainActivity activity = AppHost.launchAndLoad();
            ListView rows = (ListView) activity.findViewById(R.id.navigation_drawer);
            // Runs the main looper for half a second more before the drawer's rows and state are
            // read.
            AppHost.idle(500);
            StringBuilder drawerRows = new StringBuilder();
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                drawerRows.append(i > 0 ? " | " : "").append(rows.getAdapter().getItem(i));
            }
            boolean open = ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
            CharSequence title = ((TextView) activity.findViewById(R.id.navTitle)).getText();
            // The title is empty while the drawer is open, so that case prints a note instead.
            System.out.println("Title:  " + (title.length() > 0 ? title : "(none while the drawer is open)"));
            System.out.println("Drawer: " + (open ? "open: " : "closed: ") + drawerRows);
            System.out.println("Grid:   " + ((GridView) activity.findViewById(R.id.grid_view)).getAdapter().getCount() + " wallpapers");
            System.out.println("Dialog: " + AppHost.loadingDialog().getTitleText() + " " + AppHost.loadingDialog().getContentText());
        } finally {
            // Stops the server even when loading times out, since this class has no tearDown to do
            // it.
            server.stop(0);
        }
    }
}
