package app.syrivel.com.pokemonwallpaper.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.adapter.WallpaperGridAdapter;
import app.syrivel.com.pokemonwallpaper.callback.WallpaperProvider;
import app.syrivel.com.pokemonwallpaper.Model.FetchStatus;
import app.syrivel.com.pokemonwallpaper.Model.WallpaperModel;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows the wallpaper grid for one drawer section, with a banner ad at the bottom. It observes
 * WallpaperModel for loading state, data changes and ad refresh requests.
 */
public class MainFragment extends Fragment implements Observer {

    /**
     * newInstance writes this key and onAttach reads it, so both must use the same key.
     */
    private static final String MAIN_ID = "section_number"; //key of the passed section number

    WallpaperGridAdapter adapter;
    GridView gridView;
    public View rootView;
    AdView adView;
    com.facebook.ads.AdView facebookAdView;

    SweetAlertDialog loadingDialog;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static MainFragment newInstance(int sectionNumber) {
        MainFragment fragment = new MainFragment();

        Bundle args = new Bundle();
        args.putInt(MAIN_ID, sectionNumber);

        fragment.setArguments(args);
        return fragment;
    }

    // section currently displayed by this fragment
    int sectionNumber = 0;

    WallpaperModel fetcher;


    /**
     * Show either Facebook or AdMob banner, or hide both
     *
     * @param enable whether ads are shown
     */
    private void loadAds(boolean enable) {
        //find ad
        adView = (AdView) rootView.findViewById(R.id.adView);
        // When enable is false, both banners are hidden and nothing is loaded. facebookAdView must
        // already exist, because every branch touches it.
        if (enable) {
            String adsType = AppPreferences.getBannerAdsType(getActivity().getApplicationContext());
            // Only the exact, case-sensitive value "Facebook" selects the Facebook banner; any
            // other value falls back to AdMob. adsType must not be null.
            if (adsType.equals("Facebook")) {
                //show facebook ads
                facebookAdView.setVisibility(View.VISIBLE);
                facebookAdView.loadAd();
                adView.setVisibility(View.GONE);
            } else {
                //show adMob
                facebookAdView.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                //ad begins
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdMobListener(this));
            }
        } else {
            adView.setVisibility(View.GONE);
            facebookAdView.setVisibility(View.GONE);
        }
    }

    //special broadcast receiver for sidebar
    private BroadcastReceiver sidebarReceiver = new SidebarStateReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rView = inflater.inflate(R.layout.fragment_main, container, false);
        rootView = rView;
        gridView = (GridView) rView.findViewById(R.id.grid_view);

        // The grid gets its items and click handling through the callback returned by
        // createProvider.
        adapter = new WallpaperGridAdapter(getActivity().getApplicationContext(), createProvider());
        gridView.setAdapter(adapter);
        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fly_in_from_center);
        gridView.setAnimation(anim);
        anim.start();

        //facebook ad placement id
        String FACEBOOK_AD_APP_KEY = "YOUR_FACEBOOK_PLACEMENT_ID";
        //init facebook ads
        facebookAdView = new com.facebook.ads.AdView(getActivity().getApplicationContext(), FACEBOOK_AD_APP_KEY, AdSize.BANNER_HEIGHT_50);
        // The Facebook banner is created in code and pinned to the bottom of relative_layout. This
        // has to happen before loadAds, which dereferences facebookAdView.
        RelativeLayout layout = (RelativeLayout) rView.findViewById(R.id.relative_layout);
        RelativeLayout.LayoutParams rParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM is a boolean rule, so any non-zero subject, such as 1, sets it.
        rParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        layout.addView(facebookAdView, rParam);
        facebookAdView.setAdListener(new FacebookAdListener(this));


        //Load ads
        boolean displayAd = AppPreferences.isDisplayAdsAtMain(getActivity().getApplicationContext());
        // This runs before the sidebar receiver is registered, on every view creation.
        loadAds(displayAd);

        //register broadcast receiver for sidebar event
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(sidebarReceiver, new IntentFilter("sidebar_event"));

        return rView;
    }

    //return a new callback for grid adapter
    public WallpaperProvider createProvider() {
        return new WallpaperClickHandler(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 triggers a reload; resultCode is not checked. fetcher is created in
        // onAttach, before any view exists.
        if (requestCode == 1) {//reload wallpaper data
            fetcher.refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //get the passed section number
        Bundle bundle = getArguments();
        // The arguments bundle exists only when the fragment was built through newInstance;
        // otherwise getInt is called on null and throws.
        int currentTabPos = bundle.getInt(MAIN_ID);
        // onAttach runs before onCreateView, so gridView is still null on this first call. That is
        // why selectSection checks it.
        selectSection(currentTabPos);
    }

    /**
     * Load the wallpapers of the given section
     *
     * @param position
     */
    public void selectSection(int position) {
        // Section 0 enables the cache and calls loadWallpapers. Section 1 disables the cache and
        // shows the favourites. Other values only record the section number. The same fetcher
        // is reused across calls.
        sectionNumber = position;

        //load data as needed
        if (fetcher == null) {
            fetcher = new WallpaperModel(getActivity().getApplicationContext());
            fetcher.addObserver(this);
        }
        switch (position) {
            case 0:
                fetcher.setUseCache(true);
                fetcher.loadWallpapers();
                break;
            case 1:
                fetcher.setUseCache(false);
                fetcher.loadFavoriteWallpapers();
                break;
            default:
                break;
        }
        if (gridView != null)
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();

    }


    /**
     * monitor for WallpaperModel
     * to monitor load complete event
     * and update adapter data as well as refresh ad if needed
     */
    @Override
    public void update(Observable observable, Object data) {
        // Observers of WallpaperModel must receive a FetchStatus; any other type throws here.
        FetchStatus status = (FetchStatus) data;
        //load ad if needed
        if (status.isAdRefreshNeeded() && getActivity() != null) {
            //refresh ad
            boolean displayAd = AppPreferences.isDisplayAdsAtMain(getActivity().getApplicationContext());
            // Ads are refreshed only while the fragment is attached, because the preference lookup
            // needs the activity.
            loadAds(displayAd);
        }
        //notify adapter
        if (status.isDataChanged()) {
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
        //loading wallpaper dialog, newly added
        if (status.isLoading() && sectionNumber == 0) {
            //display dialog
            loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            // The loading dialog appears only for section 0. A new dialog is built every time a
            // loading status arrives.
            loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            loadingDialog.setTitleText("Loading");
            loadingDialog.setContentText("Checking for new wallpaper...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

        } else if (!status.isLoading() && loadingDialog != null && loadingDialog.isShowing()) {
            String text;
            // A count of zero or less gives the "no new" text; a count of 3 gives "Found 3 new
            // wallpapers!".
            if (status.getNewWallpaperCount() <= 0) {
                text = "No new wallpaper at the moment!";
            } else {
                text = "Found " + status.getNewWallpaperCount() + " new wallpapers!";
            }
            // The dialog that is already showing is reused and switched to the success type, with
            // no extra confirm action.
            loadingDialog.setTitleText("Done!")
                    .setContentText(text)
                    .setConfirmText("OK")
                    .setConfirmClickListener(null)
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

            //to handle refresh ad
            final Runnable r = new AdRefreshRunnable(this);
            final Handler handler = new Handler();
            // The ad refresh runs 1500 ms later on the looper of the thread that called update.
            handler.postDelayed(r, 1500);

        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(sidebarReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroys the Facebook banner before calling the superclass.
        facebookAdView.destroy();
        super.onDestroy();
    }
}
