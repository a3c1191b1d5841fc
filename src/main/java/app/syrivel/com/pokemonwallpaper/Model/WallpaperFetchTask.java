/*
 * Downloads a wallpaper JSON feed on a background thread, parses it, stores its ad settings and
 * inserts every wallpaper whose id is not yet cached. The count of new inserts returns to the main
 * thread, where publishResult sends a FetchStatus to the model's observers. It reads and writes
 * the owner's cachedIds, cache and wallpapers list.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

class WallpaperFetchTask extends AsyncTask<String, String, Integer> {
    final WallpaperModel owner;
    
    InputStream is = null;

    HttpURLConnection urlConnection = null;

    WallpaperFetchTask(WallpaperModel owner) {
        super();
        this.owner = owner;
    }

    protected Integer fetchWallpapers(String... urls) {

        try {
            URL url = new URL(urls[0]);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setInstanceFollowRedirects(true);
            HttpURLConnection.setFollowRedirects(true);
            urlConnection.connect();

            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("Download Error",
                        "Server returned HTTP "
                                + urlConnection.getResponseCode() + " "
                                + urlConnection.getResponseMessage());
            }

            urlConnection.getContentLength();

            is = urlConnection.getInputStream();

            InputStreamReader myInputStreamReader = new InputStreamReader(is);
            BufferedReader bis = new BufferedReader(myInputStreamReader);
            StringBuilder buf = new StringBuilder();
            String line;
            while ((line = bis.readLine()) != null)
                buf.append(line);

            ArrayList<WallpaperObject> result = owner
                    .parseWallpapers(buf.toString());
            // This runs before any insert, so a feed missing an ad key throws here, nothing is
            // inserted and the result is 0.
            owner.applyAdConfig(buf.toString());
            int countNewWallpaper = 0;
            for (WallpaperObject item : result) {
                // An id joins cachedIds right after its insert, so a second item with the same id
                // in one feed is skipped.
                if (!owner.cachedIds.contains(item.getId())) {
                    boolean isOk = owner.cache.insertWallpaper(item);
                    if (isOk) {
                        owner.cachedIds.add(item.getId());
                        // While favorites are shown, new items go only to the cache; with the full
                        // list they go to its front.
                        if(owner.isUseCache())
                            owner.wallpapers.add(0, item);
                        countNewWallpaper ++;
                    }
                }
            }

            // Only successful inserts count; known ids and failed inserts add nothing.
            return countNewWallpaper;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return 0;
    }

    protected void publishResult(Integer result) {
        // Example: 3 new items with the full list shown sends flags (true, true, false) and 3; 0
        // sends (true, false, false) and 0; 3 new while favorites are shown sends nothing.
        if (result > 0 && owner.isUseCache()) {
            FetchStatus data = new FetchStatus(true, true, false, result);
            owner.notifyChanged(data);
        } else if (result == 0 ){
            FetchStatus data = new FetchStatus(true, false, false, result);
            owner.notifyChanged(data);
        }
    }

    @Override
    protected Integer doInBackground(String... params) {
        return fetchWallpapers(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        publishResult(result);
    }
}
