/*
 * Handles the save-to-gallery click. It writes the current page's bitmap into the device image
 * store, then either offers a promoted app once per promo id or shows a full-screen ad. Both
 * choices read AppPreferences, which WallpaperModel fills from the fetched feed. The two paths are
 * exclusive: when the dialog opens, the interstitial is skipped on that click.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SaveToGalleryClickListener implements View.OnClickListener {
    final ScreenSlidePagerActivity host;

    SaveToGalleryClickListener(ScreenSlidePagerActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any failure, from a cast here to an ad call below, ends in the catch, so a failed
            // bitmap read also skips the promo and the ad.
            Bitmap bmap = ((BitmapDrawable) ((WallpaperPagerAdapter) host.viewPager
                    .getAdapter()).getPrimaryFragment().imageView.getDrawable()).getBitmap();
            // The success toast follows only when the gallery returns the new image's URI.
            if (MediaStore.Images.Media.insertImage(host.getContentResolver(),
                    bmap, "Save", "Saving to gallery...") != null)
                Toast.makeText(host.activity, R.string.save_image_success,
                        Toast.LENGTH_SHORT).show();
            // The promo dialog is shown once per promo app id; otherwise an interstitial may be shown
            boolean isShowAd = true;
            if (AppPreferences.isShowPromoApp(host.getApplicationContext())) {
                String appId = AppPreferences.getPromoAppId(host.getApplicationContext());
                // The id is recorded before the dialog is shown, so each distinct promo id shows
                // the dialog once. The stored id defaults to "", so a first promo id is offered.
                if (!AppPreferences.getPromotedId(host.getApplicationContext()).equals(appId)) {
                    AppPreferences.setPromotedId(host.getApplicationContext(),
                            AppPreferences.getPromoAppId(host.getApplicationContext()));
                    // Clearing the flag keeps an interstitial from opening over the dialog.
                    isShowAd = false;
                    new SweetAlertDialog(
                            host, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("New App")
                            .setContentText(AppPreferences.getPromoMessage(host.getApplicationContext()))
                            .setCancelText("No")
                            .setConfirmText("Yes, Let me see it!")
                            .setCancelClickListener(new AdAfterDialogListener(this))
                            .setConfirmClickListener(new OpenPromoAppListener(this)).show();

                }
            }
            // Priority is AdMob when it is loaded and FullAdsType is "Admob", else Facebook if
            // loaded, else AdMob if loaded. Example: FullAdsType "Facebook", Facebook not loaded
            // and AdMob loaded, so the last branch shows AdMob. With nothing loaded no ad appears.
            if (isShowAd && AppPreferences.isDisplayAdsAfterDownload(host.getApplicationContext())) {
                if (host.adMobInterstitial.isLoaded() && AppPreferences.getFullAdsType(host.getApplicationContext()).equals("Admob")) {
                    host.adMobInterstitial.show();
                } else if (host.facebookInterstitial.isAdLoaded()) {
                    host.facebookInterstitial.show();
                } else if (host.adMobInterstitial.isLoaded()) {
                    host.adMobInterstitial.show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
