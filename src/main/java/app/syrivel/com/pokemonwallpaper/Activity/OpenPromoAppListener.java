/*
 * Closes the promo dialog shown by its parent SaveToGalleryClickListener, then opens the store
 * page of the promo app id stored in preferences. The id is read at click time, so a later change
 * of id takes effect.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

class OpenPromoAppListener implements SweetAlertDialog.OnSweetClickListener {
    final SaveToGalleryClickListener parent;

    OpenPromoAppListener(SaveToGalleryClickListener parent){
        this.parent = parent;
    }
    /**
     * Opens the store page of the promoted app; the cancel button's twin is AdAfterDialogListener.
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        AppUtils.openAppPage(parent.host, AppPreferences.getPromoAppId(parent.host.getApplicationContext()));
    }
}
