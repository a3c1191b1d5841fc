package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.ShareHelper;
import cn.pedant.SweetAlert.n;
import cn.pedant.SweetAlert.r;

class RateNowListener implements r {
    final MainActivity mainActivity;

    RateNowListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    /**
     * Shares the app link and then calls a() on the dialog.
     */
    @Override
    public void a(n sweetAlertDialog) {
        ShareHelper.shareAppLink(mainActivity, mainActivity.getApplicationContext());
        sweetAlertDialog.a();
    }
}
