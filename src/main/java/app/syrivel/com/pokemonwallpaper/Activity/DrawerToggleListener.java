/*
 * Extends the support-library drawer toggle so each open and close of the navigation drawer is
 * announced by a local broadcast on the "sidebar_event" action, with "sidebar_open" or
 * "sidebar_close" in the "message" extra. On opening it also records once, in the default shared
 * preferences, that the user has opened the drawer, and in both directions it asks the activity to
 * rebuild its options menu.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    DrawerToggleListener(NavigationDrawerFragment fragment,
                                Activity activity, DrawerLayout drawerLayout,
                                int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        Intent intent = new Intent("sidebar_event");
        intent.putExtra("message", "sidebar_open");
        LocalBroadcastManager.getInstance(fragment.getActivity().getApplicationContext()).sendBroadcast(intent);

        // The broadcast is sent before this check; the preference write and menu refresh below run
        // only while the fragment is added to an activity.
        if (!fragment.isAdded()) {
            return;
        }
        if (!fragment.userLearnedDrawer) {
            // The user manually opened the drawer; store this flag to prevent auto-showing
            // the navigation drawer automatically in the future.
            fragment.userLearnedDrawer = true;
            // The flag is set in memory first and then persisted under
            // "navigation_drawer_learned", so the write happens at most once per fragment
            // instance.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        // Makes the activity recreate its options menu so the menu can follow the new drawer
        // state.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        Intent intent = new Intent("sidebar_event");
        intent.putExtra("message", "sidebar_close");
        LocalBroadcastManager.getInstance(fragment.getActivity().getApplicationContext()).sendBroadcast(intent);
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
