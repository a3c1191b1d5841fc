/*
 * Keeps the wallpaper list for the UI, backed by WallpaperCache. Construction clears the cache
 * once, guarded by a stored flag, seeds it from the bundled "json.data" asset, starts a
 * WallpaperFetchTask on one randomly chosen feed URL and loads the list from the cache. useCache
 * decides whether the list holds all wallpapers or favorites only. Observers receive FetchStatus
 * objects when an observer is added, on refresh, and when the fetch task finishes.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.content.Context;

import app.syrivel.com.pokemonwallpaper.R;
import app.syrivel.com.pokemonwallpaper.Ultilities.AppPreferences;
import app.syrivel.com.pokemonwallpaper.database.WallpaperCache;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperModel extends Observable {

    private Context context;
    
    /**
     * Shared with WallpaperFetchTask, which inserts new items into it from its background thread.
     */
    WallpaperCache cache;

    /**
     * The list returned by getData; the fetch task may put new items at its front while useCache
     * is true.
     */
    ArrayList<WallpaperObject> wallpapers;
    
    /**
     * Holds the id of every wallpaper inserted into the cache. Both the asset
     * seed and the fetch task check it before inserting, so an id is inserted only once.
     */
    ArrayList<String> cachedIds;

    /**
     * Defaults to true, so the constructor loads the full list.
     */
    private boolean useCache = true;

    public WallpaperModel(Context context) {
        super();
        this.context = context;
        cache = new WallpaperCache(context);
        // The flag is set after the first clear, so later constructions keep the cached data.
        if (!AppPreferences.isClearOldData13(context)) {
            cache.clearAll();
            AppPreferences.markClearOldData13(context);
        }
        // Must run before the task starts: it assigns cachedIds, which the task reads.
        seedFromAssets();
        String url = pickRandomWallpaperUrl(context);
        new WallpaperFetchTask(this).execute(url);
        loadWallpapers();
    }
    
    /**
     * Any failure, such as a missing asset or bad JSON, is printed and yields an empty list. Lines
     * are rejoined with '\n'.
     */
    private ArrayList<WallpaperObject> loadFromAssets(String fileName) {
        ArrayList<WallpaperObject> wallpapers = new ArrayList<WallpaperObject>();
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(json));
            String str;

            while ((str = in.readLine()) != null) {
                buf.append(str).append('\n');
            }
            in.close();
            wallpapers = parseWallpapers(buf.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wallpapers;
    }

    /**
     * notifyObservers does nothing unless setChanged was called first, and it clears the flag
     * afterwards, so each notice needs both steps.
     */
    void notifyChanged(FetchStatus data) {
        setChanged();
        this.notifyObservers(data);
    }

    /**
     * Each "data" element needs "id", "thumb" and "image" strings. The constructor takes image
     * before thumb, and every parsed item starts as not favorite. Example:
     * {"id":"7","thumb":"t","image":"i"} gives WallpaperObject("7", "i", "t", false).
     */
    final ArrayList<WallpaperObject> parseWallpapers(String wallpaperData)
            throws JSONException {
        ArrayList<WallpaperObject> result = new ArrayList<WallpaperObject>();
        JSONObject root = new JSONObject(wallpaperData);
        JSONArray jsonArray = root.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            String id = jsonObj.getString("id");
            String thumb = jsonObj.getString("thumb");
            String image = jsonObj.getString("image");
            WallpaperObject wallpaper = new WallpaperObject(id, image, thumb, false);
            result.add(wallpaper);
        }
        return result;
    }
    
    /**
     * All ten keys are read before any is stored, so a missing key throws JSONException and leaves
     * every preference unchanged. Values are stored as the raw strings.
     */
    final void applyAdConfig(String wallpaperData) throws JSONException {
        JSONObject root = new JSONObject(wallpaperData);
        String displayAdsAtMain = root.getString("displayAdsAtMain");
        String displayAdsAfterChangeWall = root.getString("displayAdsAfterChangeWall");
        String displayAdsAfterShare = root.getString("displayAdsAfterShare");
        String displayAdsAtSlider = root.getString("displayAdsAtSlider");
        String displayAdsAfterDownload = root.getString("displayAdsAfterDownload");
        String bannerAdsType = root.getString("BannerAdsType");
        String fullAdsType = root.getString("FullAdsType");
        String showPromoApp = root.getString("ShowPromoApp");
        String promoAppId = root.getString("PromoAppId");
        String promoMessage = root.getString("PromoMessage");
        AppPreferences.setDisplayAdsAfterChangeWall(context, displayAdsAfterChangeWall);
        AppPreferences.setDisplayAdsAfterShare(context, displayAdsAfterShare);
        AppPreferences.setDisplayAdsAtSlider(context, displayAdsAtSlider);
        AppPreferences.setDisplayAdsAtMain(context, displayAdsAtMain);
        AppPreferences.setDisplayAdsAfterDownload(context, displayAdsAfterDownload);
        AppPreferences.setBannerAdsType(context, bannerAdsType);
        AppPreferences.setFullAdsType(context, fullAdsType);
        AppPreferences.setShowPromoApp(context, showPromoApp);
        AppPreferences.setPromoAppId(context, promoAppId);
        AppPreferences.setPromoMessage(context, promoMessage);
    }

    /**
     * Only ids whose insert succeeded go into cachedIds, so a failed insert is tried again on
     * the next launch.
     */
    private void seedFromAssets() {
        cachedIds = cache.getWallpaperIds();
        ArrayList<WallpaperObject> wallpapers = loadFromAssets("json.data");
        for (WallpaperObject w : wallpapers) {
            if (!cachedIds.contains(w.getId())) {
                boolean isOk = cache.insertWallpaper(w);
                if (isOk) {
                    cachedIds.add(w.getId());
                }
            }
        }
    }

    /**
     * One of the twenty feed URLs is chosen uniformly; for example nextInt returning 4 picks
     * json_data_url5. The parameter context is used here, not the field.
     */
    public String pickRandomWallpaperUrl(Context context) {
        List<String> urls = new ArrayList<String>();
        urls.add(context.getResources().getString(R.string.json_data_url));
        urls.add(context.getResources().getString(R.string.json_data_url2));
        urls.add(context.getResources().getString(R.string.json_data_url3));
        urls.add(context.getResources().getString(R.string.json_data_url4));
        urls.add(context.getResources().getString(R.string.json_data_url5));
        urls.add(context.getResources().getString(R.string.json_data_url6));
        urls.add(context.getResources().getString(R.string.json_data_url7));
        urls.add(context.getResources().getString(R.string.json_data_url8));
        urls.add(context.getResources().getString(R.string.json_data_url9));
        urls.add(context.getResources().getString(R.string.json_data_url10));
        urls.add(context.getResources().getString(R.string.json_data_url11));
        urls.add(context.getResources().getString(R.string.json_data_url12));
        urls.add(context.getResources().getString(R.string.json_data_url13));
        urls.add(context.getResources().getString(R.string.json_data_url14));
        urls.add(context.getResources().getString(R.string.json_data_url15));
        urls.add(context.getResources().getString(R.string.json_data_url16));
        urls.add(context.getResources().getString(R.string.json_data_url17));
        urls.add(context.getResources().getString(R.string.json_data_url18));
        urls.add(context.getResources().getString(R.string.json_data_url19));
        urls.add(context.getResources().getString(R.string.json_data_url20));
        Random rand = new Random();
        return urls.get(rand.nextInt(urls.size()));
    }

    public ArrayList<WallpaperObject> getData() {
        return wallpapers;
    }
    
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * notifyObservers reaches every registered observer, so observers added earlier also get this
     * status again.
     */
    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);

        // A new observer was added. Need to tell observers of it.
        FetchStatus data = new FetchStatus(false, false, true, 0);
        notifyChanged(data);
    }

    public boolean isUseCache() {
        return useCache;
    }

    /**
     * Call this after setUseCache, which only stores the flag; the matching list and the (false,
     * true, false) notice come from here.
     */
    public void refresh() {
        if (isUseCache())
            loadWallpapers();
        else 
            loadFavoriteWallpapers();
        FetchStatus data = new FetchStatus(false, true, false, 0);
        notifyChanged(data);
    }

    /**
     * Replaces the list reference; callers holding the earlier list from getData keep the
     * old one.
     */
    public void loadWallpapers() {
        wallpapers = cache.getWallpapers();

    }
    
    /**
     * Like loadWallpapers, this replaces the reference, here with the cache's favorites.
     */
    public void loadFavoriteWallpapers() {
        wallpapers = cache.getFavoriteWallpapers();
    }

}
