/*
 * Hosts the main screen: the drawer fragment reports picks through onPositionChanged, which swaps
 * the fragment in R.id.container and stores a section title that restoreActionBar later writes
 * into the custom action bar TextView. onCreate colours the action bar, subscribes to
 * OtherAppsModel, starts the social and app utilities, and inflates the layout. Only after that
 * does it look up the drawer and the title view, because both come from that layout. Positive
 * counts pushed by the model make the drawer refresh.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Model.OtherAppsModel;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppUtils;
import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.FacebookSdk;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Fabric;

import java.util.Observable;
import java.util.Observer;

public class MainActivity extends ActionBarActivity
        implements PositionListener, Observer {

    private NavigationDrawerFragment navigationDrawer;

    private CharSequence title;
    TextView navTitle;

    private OtherAppsModel otherAppsModel;

    /**
     * Positions 0 and 1 both open a MainFragment that reads the position as its section number,
     * and 2 opens the other-apps list. Any other value leaves the current fragment and title in
     * place.
     */
    @Override
    public void onPositionChanged(int position) {
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (position) {
            case 0:
                title = getString(R.string.title_section1);

                fragment = MainFragment.newInstance(position);
                // replace drops whatever fragment the container held, so only one section shows at
                // a time.
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                break;
            case 1:
                title = getString(R.string.title_section2);
                fragment = MainFragment.newInstance(position);
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                break;
            case 2:// Other App
                title = getString(R.string.title_section4);

                fragment = OtherAppFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                break;
        }
    }

    /**
     * Runs from onCreateOptionsMenu while the drawer is closed; navTitle must already be set by
     * onCreate, or the last line throws.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        navTitle.setText(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //colorize the action bar background
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorUtils.getAccentColor()));

        //init other apps model
        otherAppsModel = new OtherAppsModel(getApplicationContext());
        // From here on, the model's notifications arrive in update below.
        otherAppsModel.addObserver(this); //listen for update from other apps model

        //twitter callback
        TwitterAuthConfig authConfig = new TwitterAuthConfig(
                "YOUR_TWITTER_KEY",
                "YOUR_TWITTER_SECRET");
        Fabric.with(this, new Twitter(authConfig));

        //content view
        setContentView(R.layout.main_activity);

        FacebookSdk.sdkInitialize(getApplicationContext());

        AppUtils.initialize(getApplicationContext());

        AppUtils.checkRating(getApplicationContext(), this);

        // The drawer is declared in main_activity, so this lookup only works after setContentView.
        navigationDrawer =
                (NavigationDrawerFragment)
                        getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        title = getTitle();

        // Set up the drawer.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The custom title view has to be installed before navTitle can be found by id on the next
        // line.
        getSupportActionBar().setCustomView(R.layout.navigation_title);
        navTitle=(TextView) findViewById(R.id.navTitle);

        navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // While the drawer is open, the drawer fragment supplies its own menu, so neither the main
        // menu nor the section title is applied here.
        if (!navigationDrawer.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawer
            // decide what to show in the action bar.
            getMenuInflater().inflate(R.menu.main, menu);
            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //rate this App
        if (id == R.id.action_rate) {
            AppUtils.rateApp(this);
        }

        //share this App
        if (id == R.id.action_share) {
            // The share prompt labels its cancel button Twitter and its confirm button Facebook;
            // each tap goes to the matching listener built with this activity.
            final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            dialog.setTitleText("Share this App");
            dialog.setContentText("If you are enjoying this App, please share it with your friends. It will help us to improve this App. Thank for your support!");
            dialog.setCancelText("Twitter");
            dialog.setConfirmText("Facebook");

            dialog.setCancelClickListener(new RateLaterListener(this));
            dialog.setConfirmClickListener(new RateNowListener(this));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        // Rate and share clicks are not consumed here; the result always comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the warning reappears each time the screen returns while
        // offline.
        if (!AppUtils.isNetworkAvailable(getApplicationContext()))
            Toast.makeText(getApplicationContext(), R.string.require_internet, Toast.LENGTH_LONG).show();
    }

    @Override
    public void update(Observable observable, Object data) {
        //new app has been added => refresh the navigation drawer
        Integer value = (Integer) data;
        // data must be an Integer: any other type fails the cast, and null fails on unboxing. Zero
        // or negative values, or an event that arrives before the drawer is found, change nothing.
        if (value > 0 && navigationDrawer != null) {
            navigationDrawer.refreshDrawer();

        }
    }

}
