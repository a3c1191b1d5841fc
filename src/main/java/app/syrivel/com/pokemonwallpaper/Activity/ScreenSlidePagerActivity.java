/*
 * Shows wallpapers full screen: the intent supplies the list and start position, a ViewPager pages
 * through fragments that load the images, and helper listeners drive the action buttons, the scale
 * toggle and the back button. Load callbacks from WallpaperLoadListener and page changes from
 * PageChangeListener keep the current position, bitmap and button states in step. The activity
 * owns an AdMob and a Facebook interstitial, preloads both when either ad setting is on, and
 * reloads each after it closes. After a wallpaper is set it shows one of them, unless a promo
 * dialog is shown instead.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;
import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperPagerAdapter;
import app.syrivel.com.pokemonwallpaper.callback.ImageLoadCallback;
import app.syrivel.com.pokemonwallpaper.database.WallpaperCache;

import java.util.ArrayList;

public class ScreenSlidePagerActivity extends FragmentActivity implements com.facebook.ads.InterstitialAdListener {
    private WallpaperPagerAdapter pagerAdapter;
    /**
     * The wallpaper on screen; it starts from the intent and showPage replaces it on each page
     * change.
     */
    WallpaperObject wallpaper;
    ArrayList<WallpaperObject> wallpapers;
    ViewPager viewPager;
    /**
     * Index of the selected page; WallpaperLoadListener compares load events against it, so only
     * the visible page changes the buttons.
     */
    int position;
    TextView positionText;
    Button wallpaperButton, favButton, facebookButton, twitterButton, saveButton, screenModeButton;
    ProgressBar progressBar;
    TextView loadingText;
    WallpaperCache cache;
    /**
     * Bitmap of the selected page after its load completed, or null after that page fails or is
     * cancelled.
     */
    Bitmap currentBitmap;
    /**
     * 0 for FIT_CENTER, 1 for CENTER_CROP; FullScreenToggleListener flips it.
     */
    int scaleMode;
    /**
     * Set to this in onCreate and used as the Toast context.
     */
    ScreenSlidePagerActivity activity;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Reapplies the current scale to every held page fragment, syncs the action buttons with the
     * selected page's load state, and refreshes the favorite icon for the wallpaper at that
     * position.
     */
    void showPage(int position){

        SparseArray<ScreenSlidePageFragment> fragmentArray= ((WallpaperPagerAdapter) viewPager.getAdapter()).getFragments();
        ImageView.ScaleType mode = scaleMode ==0? ImageView.ScaleType.FIT_CENTER: ImageView.ScaleType.CENTER_CROP;
        for(int i =0; i<fragmentArray.size(); i++)
            fragmentArray.get(fragmentArray.keyAt(i)).imageView.setScaleType(mode);
        // The adapter must hold a fragment for this position, since isLoaded is called on the
        // result directly.
        ScreenSlidePageFragment page = fragmentArray.get(position);
        // A page whose image is not loaded gets its buttons disabled, and a loaded page gets them
        // enabled.
        if(!page.isLoaded())
            setControlsDisabled(true);
        else
            setControlsDisabled(false);
        wallpaper = wallpapers.get(position);
        int favDrawable = wallpaper.isFavorite()?R.drawable.icon_heart_selected : R.drawable.icon_heart;
        favButton.setBackgroundResource(favDrawable);
    }
    /**
     * Enables or disables the five action buttons together; the scale toggle and back button stay
     * usable.
     */
    void setControlsDisabled(boolean disabled) {
        favButton.setEnabled(!disabled);
        twitterButton.setEnabled(!disabled);
        facebookButton.setEnabled(!disabled);
        wallpaperButton.setEnabled(!disabled);
        saveButton.setEnabled(!disabled);
    }
    /**
     * Requests a new AdMob interstitial with a default request; runs at start and again from
     * FullScreenAdListener after each close.
     */
    final void loadAd(){
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }
    /**
     * The pager adapter receives this callback in onCreate, so page fragments report their load
     * events back to this activity.
     */
    public ImageLoadCallback createLoadCallback() {
        return new WallpaperLoadListener(this);
    }
    /**
     * Facebook load, error, click and display events are ignored; only a dismissal leads to a
     * reload.
     */
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }
    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad){
        // Loads the next Facebook interstitial as soon as the current one is dismissed, so a later
        // show can find it ready.
        facebookInterstitial.loadAd();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, whatever the resultCode: the loading indicators are
        // hidden and a "Wallpaper Set" toast is shown.
        if (requestCode == 1) {
            progressBar.setVisibility(ProgressBar.INVISIBLE);
            loadingText.setVisibility(TextView.INVISIBLE);
            Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_SHORT).show();
            // Stays true unless the promo dialog is shown, so this result never brings both the
            // promo dialog and an interstitial.
            boolean canShowAd = true;
            if(AppPreferences.isShowPromoApp(this.getApplicationContext())){
                String promoPackage = AppPreferences.getPromoAppId(this.getApplicationContext());
                String pickedPackage = AppPreferences.getPromotedId(this.getApplicationContext());
                // The promo dialog appears once per promo id: the id is stored as promoted at
                // once, so a later result with the same promo id skips the dialog.
                if(!pickedPackage.equals(promoPackage)) {
                    AppPreferences.setPromotedId(this.getApplicationContext(), AppPreferences.getPromoAppId(this.getApplicationContext()));
                    // One listener serves both buttons, and on "No" it shows the interstitial that
                    // was skipped here.
                    OpenMarketListener listener = new OpenMarketListener(this);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(AppPreferences.getPromoMessage(this.getApplicationContext()))
                            .setPositiveButton("Yes, Let me see it!", listener)
                            .setNegativeButton("No", listener)
                            .show();
                    canShowAd = false;
                }
            }
            if(canShowAd && AppPreferences.isDisplayAdsAfterChangeWall(this.getApplicationContext())){
                // AdMob if loaded and the full-ad type is "Admob", else a loaded Facebook ad, else
                // a loaded AdMob ad; nothing is shown when neither is loaded.
                if(adMobInterstitial.isLoaded()&&AppPreferences.getFullAdsType(this.getApplicationContext()).equals("Admob")){
                    adMobInterstitial.show();
                }
                else if(facebookInterstitial.isAdLoaded()){
                    facebookInterstitial.show();
                }
                else if(adMobInterstitial.isLoaded()){
                    adMobInterstitial.show();
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        activity = this;
        Intent intent = getIntent();
        // The intent must carry "wallpaper" and the "data" list, because the list size is read
        // straight away; "position" defaults to 0.
        wallpaper = intent.getParcelableExtra("wallpaper");
        wallpapers = intent.getParcelableArrayListExtra("data");
        position = intent.getIntExtra("position",0);
        positionText=(TextView)findViewById(R.id.txt_currentWall);
        positionText.setText((position+1)+"/"+wallpapers.size());
        progressBar = (ProgressBar)findViewById(R.id.loading_progress_bar);
        loadingText = (TextView) findViewById(R.id.txt_loading_text);
        scaleMode  =0;
        screenModeButton = (Button) findViewById(R.id.button_screen_mode);
        cache = new WallpaperCache(this.getApplicationContext());
        LinearLayout controlView = (LinearLayout)findViewById(R.id.control_view);

        wallpaperButton = (Button)findViewById(R.id.button_wallpaper);
        favButton = (Button)findViewById(R.id.button_fav);
        // The favorite icon starts from the intent's wallpaper; showPage updates it on later page
        // changes.
        int favButtonResource = (wallpaper.isFavorite() ? R.drawable.icon_heart_selected : R.drawable.icon_heart);
        favButton.setBackgroundResource(favButtonResource);
        facebookButton = (Button)findViewById(R.id.button_fb);
        twitterButton = (Button)findViewById(R.id.button_twitter);
        saveButton = (Button)findViewById(R.id.button_save);
        Button backButton = (Button)findViewById(R.id.button_back);
        viewPager = (ViewPager)findViewById(R.id.pager);
        pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        // The adapter gets the list, load callback and scale mode before it is attached, so the
        // first fragments it creates can use them.
        pagerAdapter.setWallpapers(wallpapers);
        pagerAdapter.setListener(createLoadCallback());
        pagerAdapter.setScaleMode(scaleMode);
        // Keeps up to three pages on each side alive, so several fragments exist at once and
        // showPage and the scale toggle update them all.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Jumps to the start page; the change listener is attached only on the next line, so this
        // jump does not pass through PageChangeListener.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        // Pairings as written: the wallpaper button gets ShareImageClickListener, the facebook
        // button SetWallpaperClickListener, and the twitter button DownloadClickListener.
        wallpaperButton.setOnClickListener(new ShareImageClickListener(this));
        favButton.setOnClickListener(new FavoriteClickListener(this));
        facebookButton.setOnClickListener(new SetWallpaperClickListener(this));
        twitterButton.setOnClickListener(new DownloadClickListener(this));
        saveButton.setOnClickListener(new SaveToGalleryClickListener(this));
        screenModeButton.setOnClickListener(new FullScreenToggleListener(this));
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this.getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        // This activity is the Facebook ad's listener, and it reloads the ad when the ad is
        // dismissed.
        facebookInterstitial.setAdListener(this);
        // Both interstitials are preloaded only when at least one of the two ad settings is on;
        // otherwise neither is requested here.
        if(AppPreferences.isDisplayAdsAfterChangeWall(this.getApplicationContext()) || AppPreferences.isDisplayAdsAfterDownload(this.getApplicationContext())) {
            loadAd();
            facebookInterstitial.loadAd();
        }
        // The AdMob listener reacts only to a close, when it requests a new ad.
        adMobInterstitial.setAdListener(new FullScreenAdListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
