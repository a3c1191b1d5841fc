/*
 * Handles the confirm click on a dialog reached from the save-to-gallery listener: it dismisses
 * the dialog with animation and, when the after-download ad setting is on, shows at most one
 * interstitial owned by the host activity.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import cn.pedant.SweetAlert.SweetAlertDialog;

class AdAfterDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final SaveToGalleryClickListener parent;

    AdAfterDialogListener(SaveToGalleryClickListener parent){
        this.parent = parent;
    }
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if(AppPreferences.isDisplayAdsAfterDownload(parent.host.getApplicationContext())){
            // AdMob wins only when it is loaded and the full-ad type is exactly "Admob"; otherwise
            // a loaded Facebook ad is shown, and a loaded AdMob ad is the last fallback.
            if(parent.host.adMobInterstitial.isLoaded() && AppPreferences.getFullAdsType(parent.host.getApplicationContext()).equals("Admob")){
                parent.host.adMobInterstitial.show();
            }
            else if(parent.host.facebookInterstitial.isAdLoaded()){
                parent.host.facebookInterstitial.show();
            }
            else if(parent.host.adMobInterstitial.isLoaded()){
                parent.host.adMobInterstitial.show();
            }
        }
    }
}
