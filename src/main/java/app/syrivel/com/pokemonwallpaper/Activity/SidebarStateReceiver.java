/*
 * Receives the local drawer broadcasts and hides the main fragment's AdMob and Facebook banner
 * views while the drawer is open, then shows them again.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class SidebarStateReceiver extends BroadcastReceiver {
    final MainFragment fragment;

    SidebarStateReceiver(MainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        // Any message other than "sidebar_open" counts as closed; each banner is skipped while its
        // view is null.
        if(message.equals("sidebar_open")){
            if(fragment.adView!=null)
                fragment.adView.setVisibility(View.GONE);
            if(fragment.facebookAdView!=null)
                fragment.facebookAdView.setVisibility(View.GONE);
        }
        else {
            if(fragment.adView!=null)
                fragment.adView.setVisibility(View.VISIBLE);
            if(fragment.facebookAdView!=null)
                fragment.facebookAdView.setVisibility(View.VISIBLE);
        }
    }
}
