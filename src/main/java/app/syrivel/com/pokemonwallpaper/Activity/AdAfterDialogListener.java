package app.syrivel.com.pokemonwallpaper.Activity;

import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import cn.pedant.SweetAlert.r;

class AdAfterDialogListener implements r {
    final SaveToGalleryClickListener parent;

    AdAfterDialogListener(SaveToGalleryClickListener parent){
        this.parent = parent;
    }
    /**
     * Uses the same AdMob, Facebook, AdMob-fallback order as the wallpaper-set path, but it is
     * gated by the after-download preference.
     */
    @Override
    public void a(cn.pedant.SweetAlert.n sweetAlertDialog) {
        sweetAlertDialog.a();
        if(AppPreferences.isDisplayAdsAfterDownload(parent.host.getApplicationContext())){
            if(parent.host.adMobInterstitial.a() && AppPreferences.getFullAdsType(parent.host.getApplicationContext()).equals("Admob")){
                parent.host.adMobInterstitial.b();
            }
            else if(parent.host.facebookInterstitial.b()){
                parent.host.facebookInterstitial.c();
            }
            else if(parent.host.adMobInterstitial.a()){
                parent.host.adMobInterstitial.b();
            }
        }
    }
}
