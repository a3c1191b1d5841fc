/*
 * Feeds download progress straight into a grid cell's progress listener, with no image loader
 * involved.
 */
package app.syrivel.com.pokemonwallpaper.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CellProgressTest {
    @Test
    public void theRingShowsThePercentOnceItIsAboveZero() {
        WallpaperViewHolder holder = new WallpaperViewHolder();
        holder.progressView = new DonutProgress(RuntimeEnvironment.getApplication());
        holder.progressView.setVisibility(View.INVISIBLE);
        CellProgressListener listener = new CellProgressListener(null, holder);
        // 10 of 2048 bytes gives 0 percent, so the ring stays hidden. 512 of 2048 gives 25, which
        // shows the ring and sets its progress.
        listener.onProgressUpdate("uri", null, 10, 2048);
        assertEquals(View.INVISIBLE, holder.progressView.getVisibility());
        listener.onProgressUpdate("uri", null, 512, 2048);
        assertEquals(View.VISIBLE, holder.progressView.getVisibility());
        assertEquals(25, holder.progressView.getProgress());
    }
}
