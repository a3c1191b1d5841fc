/*
 * Ties a SweetAlert dialog button to the main activity: pressing it passes the activity and its
 * application context to ShareHelper to share the app link, then animates the dialog away.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.ShareHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

class RateNowListener implements SweetAlertDialog.OnSweetClickListener {
    final MainActivity mainActivity;

    RateNowListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    /**
     * Shares the app link and then dismisses the dialog.
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        ShareHelper.shareAppLink(mainActivity, mainActivity.getApplicationContext());
        sweetAlertDialog.dismissWithAnimation();
    }
}
