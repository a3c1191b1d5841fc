/*
 * Forwards a click on a navigation drawer row to the fragment's selectItem, passing the clicked
 * row's position.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;


    NavigationItemClickListener(NavigationDrawerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectItem(position);
    }
}
