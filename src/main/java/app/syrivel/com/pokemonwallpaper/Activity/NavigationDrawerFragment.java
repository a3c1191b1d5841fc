package app.syrivel.com.pokemonwallpaper.Activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.adapter.MenuAdapter;
import app.syrivel.com.pokemonwallpaper.adapter.MenuArrayAdapter;
import app.syrivel.com.pokemonwallpaper.adapter.MenuViewHolder;
import app.syrivel.com.pokemonwallpaper.Model.SectionTitlesModel;
import app.syrivel.com.pokemonwallpaper.Ultilities.ColorUtils;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Initialize the Action Bar object
     */
    private void initActionBar() {
        ActionBar actionBar = getActionBar();
    }

    /**
     * Return the ActionBar object
     *
     * @return
     */
    private ActionBar getActionBar() {
        // The host must be an ActionBarActivity, or this cast throws.
        return ((ActionBarActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private PositionListener callbacks;

    /**
     * Handle the action bar toggle drawer listening
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * List view for drawer content
     */
    private ListView drawerList;
    /**
     * Holds the section titles; refreshDrawer adds to it.
     */
    SectionTitlesModel drawerItems;

    /**
     * Handle saved drawer
     */
    boolean userLearnedDrawer;

    /**
     * Get saved layout position
     */
    private boolean fromSavedInstance;

    /**
     * Keep track on what item in the navigation drawer is being selected
     */
    private int currentPosition = 0;

    /**
     * The custom view state for our drawer
     */
    private View fragmentContainerView;

    /**
     * The custom DrawerLayout manager
     */
    private DrawerLayout drawerLayout;

    /**
     * Use some helper methods to highlight views
     *
     * @param pos position in the list view
     */
    private void highlightItem(int pos) {
        // pos is compared with each child's adapter position. Every child's tag must be a
        // MenuViewHolder.
        for (int i = 0; i < drawerList.getChildCount(); i++) {
            MenuViewHolder holder = (MenuViewHolder) drawerList.getChildAt(i).getTag();
            if (i + drawerList.getFirstVisiblePosition() == pos) {
                holder.selectedView.setBackgroundColor(ColorUtils.getAccentColor());
            } else {
                holder.selectedView.setBackgroundColor(Color.parseColor("#b5b2b2"));
            }
        }
    }

    /**
     * Remember the current selection
     * Notify the selection with callbacks
     * highlight views
     * Close the drawer
     *
     * @param position
     */
    void selectItem(int position) {
        // Stored first, so onSaveInstanceState and later highlighting see it. When called from
        // onCreate, the list and layout do not exist yet, so only this value and the callback take
        // effect.
        currentPosition = position;
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
            highlightItem(position);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        // callbacks is set in onAttach, before onCreate, so the first selection reaches the
        // activity and loads the initial content.
        if (callbacks != null) {
            callbacks.onPositionChanged(position);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the list for drawer
        drawerList = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);

        drawerList.setOnItemClickListener(new NavigationItemClickListener(this));

        //get section titles
        drawerItems = new SectionTitlesModel(getActivity().getApplicationContext());

        //Set adapter to custom view
        MenuArrayAdapter adapter = new MenuArrayAdapter(getActivity().getApplicationContext(),
                android.R.layout.simple_list_item_activated_1, android.R.id.text1, drawerItems.getData());

        MenuAdapter menuAdapter = new MenuAdapter(getActivity().getApplicationContext(), new NavigationSource(this));
        adapter.setMenu(new NavigationMenuSource(this));
        // refreshDrawer casts the list adapter to MenuAdapter, so the list must keep this adapter
        // type.
        drawerList.setAdapter(menuAdapter);

        // currentPosition may have been restored from saved state in onCreate.
        drawerList.setItemChecked(currentPosition, true);

        //semi-transparent dark background
        drawerList.setBackgroundColor(ColorUtils.withAlpha("232323", 50));
        return drawerList;
    }

    /**
     * refresh drawerlist when having change in data
     */
    public void refreshDrawer() {
        if (drawerItems != null) {
            // Each refresh calls addSection4 and then redraws the list so the change appears.
            drawerItems.addSection4();
            //update adapter
            if (drawerList != null) {
                ((MenuAdapter) drawerList.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    /**
     * Init the navigation drawer
     *
     * @param fragmentId
     * @param drawerLayout
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // This view is what closeDrawer and isDrawerOpen act on. Until setUp runs, drawerLayout is
        // null and the drawer counts as closed.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new DrawerToggleListener(this, getActivity(),
                this.drawerLayout,                    /* DrawerLayout object */
                R.drawable.ic_drawer,             /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        );


        if (!userLearnedDrawer && !fromSavedInstance) {
            this.drawerLayout.openDrawer(fragmentContainerView);
        }


        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new NavigationLoadRunnable(this));

        // Registered as the drawer listener, so the toggle follows open and close events.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Callback when the fragment's associated with
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement PositionListener; otherwise attaching fails with a
            // ClassCastException.
            callbacks = (PositionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * Handle instance state load
     * retrieve selected position & set item selection
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
        // A saved position takes precedence over the default of 0 when the fragment is recreated.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstance = true;
        }

        // Select either the default item (0) or the last selected item.
        selectItem(currentPosition);
    }

    /**
     * Load options menu when the drawer is opened
     *
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar.
        if (drawerLayout != null && isDrawerOpen()) {
            // The global actions are shown only while the drawer is open; MainActivity shows its
            // own menu otherwise.
            inflater.inflate(R.menu.global, menu);
            initActionBar();
        }
        //highlight current tab as well
        highlightItem(currentPosition);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handle action bar item clicks, drawer toggle first
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the home button.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * @return true if the drawer is opened
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    /**
     * Make sure callbacks interface is removed from activity
     * when we detach this fragment
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a selection after detach does not call into the old activity.
        callbacks = null;
    }

    /**
     * Enable the options menu of this fragment
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without setHasOptionsMenu, onCreateOptionsMenu here would never be called.
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    /**
     * Store current selected tab when we change configuration due to diff rotation
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate so that the selection survives recreation.
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

    /**
     * Pass configuration changes to the drawer toggle
     *
     * @param configuration
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // drawerToggle is created in setUp; a configuration change before setUp would throw here.
        drawerToggle.onConfigurationChanged(configuration);
    }
}
