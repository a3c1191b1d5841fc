/*
 * Handles both buttons of the promo-app dialog shown after a wallpaper is set. The positive button
 * opens the store page for the configured promo app id. The negative button shows an interstitial
 * if after-change ads are enabled.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.content.DialogInterface;

import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppUtils;

class OpenMarketListener implements android.content.DialogInterface.OnClickListener {
    final ScreenSlidePagerActivity activity;

    OpenMarketListener(ScreenSlidePagerActivity activity){
        this.activity = activity;
    }

    @Override
     public void onClick(DialogInterface dialog, int which) {
            // Any other button value does nothing.
            switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                AppUtils.openAppPage(activity, AppPreferences.getPromoAppId(activity.getApplicationContext()));
            break;
            case DialogInterface.BUTTON_NEGATIVE:
                if(AppPreferences.isDisplayAdsAfterChangeWall(activity.getApplicationContext())){
                    // Same pick order as after a wallpaper change: AdMob when loaded and typed
                    // "Admob", else a loaded Facebook ad, else any loaded AdMob ad.
                    if(activity.adMobInterstitial.isLoaded()&&AppPreferences.getFullAdsType(activity.getApplicationContext()).equals("Admob")){
                        activity.adMobInterstitial.show();
                    }
                    else if(activity.facebookInterstitial.isAdLoaded()){
                        activity.facebookInterstitial.show();
                    }
                    else if(activity.adMobInterstitial.isLoaded()){
                        activity.adMobInterstitial.show();
                    }
                }
            break;
        }
    }
       
}
