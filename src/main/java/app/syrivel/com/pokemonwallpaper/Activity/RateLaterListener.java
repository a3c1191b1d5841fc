package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.ShareHelper;
import cn.pedant.SweetAlert.n;
import cn.pedant.SweetAlert.r;

class RateLaterListener implements r {
    final MainActivity mainActivity;

    RateLaterListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    /**
     * Shares the app to Twitter and then calls a() on the dialog.
     */
    @Override
    public void a(n sweetAlertDialog) {
        ShareHelper.shareAppToTwitter(mainActivity);
        sweetAlertDialog.a();
    }
}
