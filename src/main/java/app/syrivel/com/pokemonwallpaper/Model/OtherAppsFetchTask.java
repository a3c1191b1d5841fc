/*
 * Downloads the other-apps JSON on a background thread, parses it through OtherAppsModel, stores
 * the list in the Global application object and returns its size. On the main thread that count
 * goes to the model's observers. Any failure yields 0, and observers are notified either way.
 */
package app.syrivel.com.pokemonwallpaper.Model;

import android.os.AsyncTask;
import android.util.Log;

import app.syrivel.com.pokemonwallpaper.Ultilities.Global;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

class OtherAppsFetchTask extends AsyncTask<String, String, Integer> {
    final OtherAppsModel owner;

    /**
     * Kept as fields so the finally block can close whichever was opened.
     */
    InputStream is = null;

    HttpURLConnection urlConnection = null;

    OtherAppsFetchTask(OtherAppsModel owner) {
        super();
        this.owner = owner;
    }

    protected Integer fetchOtherApps(String... urls) {

        try {
            URL url = new URL(urls[0]);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setInstanceFollowRedirects(true);
            // This static call turns on redirects for every HttpURLConnection in the process.
            HttpURLConnection.setFollowRedirects(true);
            urlConnection.connect();

            // A non-200 status is only logged; for 4xx and 5xx codes getInputStream below throws,
            // which leads to 0.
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
            // Lines are joined without separators, which leaves the JSON parseable.
            while ((line = bis.readLine()) != null)
                buf.append(line);

            ArrayList<Wallpaper> result = owner
                    .parseOtherApps(buf.toString());
            ((Global) owner.context).setItems(result);

            return result.size();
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

    protected void notifyResult(Integer result) {
        owner.setChanged();
        // Observers receive an Integer: the number of apps parsed, or 0.
        owner.notifyObservers(result);
    }

    @Override
    protected Integer doInBackground(String... params) {
        return fetchOtherApps(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        notifyResult(result);
    }
}
