/*
 * Ties a SweetAlert dialog button to the main activity, which is passed to ShareHelper as the
 * context for a Twitter share; the share starts before the dialog animates away.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.ShareHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

class RateLaterListener implements SweetAlertDialog.OnSweetClickListener {
    final MainActivity mainActivity;

    RateLaterListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    /**
     * Shares the app to Twitter and then dismisses the dialog.
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        ShareHelper.shareAppToTwitter(mainActivity);
        sweetAlertDialog.dismissWithAnimation();
    }
}
