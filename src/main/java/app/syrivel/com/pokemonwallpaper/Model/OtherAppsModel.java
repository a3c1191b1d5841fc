/*
 * Loads the list of other apps. Building the model starts an OtherAppsFetchTask on the URL in
 * other_app_data_url, and the task later calls setChanged and notifyObservers with the app count.
 * Observers must be registered before the task finishes to get that single notice.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.content.Context;

import app.syrivel.com.pokemonwallpaper.R;

import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherAppsModel extends Observable {
    Context context;

    public OtherAppsModel(Context context) {
        this.context = context;
        // Fetch data from server.
        String url = context.getResources().getString(
                R.string.other_app_data_url);
        new OtherAppsFetchTask(this).execute(url);
    }

    /**
     * Opened to this package, for OtherAppsFetchTask.
     */
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    /**
     * Each element of "data" needs appIcon, appName and appID strings, else a JSONException ends
     * the parse. Example: one element gives one Wallpaper(icon, name, appId); an empty array gives
     * an empty list.
     */
    final ArrayList<Wallpaper> parseOtherApps(String data) throws JSONException {
        ArrayList<Wallpaper> result = new ArrayList<Wallpaper>();
        JSONObject root = new JSONObject(data);
        JSONArray jsonArray = root.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            String icon = jsonObj.getString("appIcon");
            String name = jsonObj.getString("appName");
            String appId = jsonObj.getString("appID");
            Wallpaper app = new Wallpaper(icon,name,appId);
            result.add(app);
        }
        return result;
    }
}
