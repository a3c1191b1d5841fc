/*
 * Runs off the UI thread for ShareImageClickListener. It writes the bitmap to a file named
 * "temp.png", turns the path into a URI through AppUtils, and opens a chooser for
 * ACTION_ATTACH_DATA with that image.
 */
package app.syrivel.com.pokemonwallpaper.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.syrivel.com.pokemonwallpaper.Ultilities.AppUtils;

import java.io.File;
import java.io.IOException;

class ShareImageTask implements Runnable {
    final ShareImageClickListener listener;

    private final Bitmap bitmap;
    
    ShareImageTask(ShareImageClickListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String savePath = null;
        try {
            // If saving throws IOException, the trace is printed and nothing is offered.
            savePath = AppUtils.saveBitmapToFile(bitmap, "temp.png");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File image = new File(savePath);
        Uri uriForFile = AppUtils.getUriForPath(
                listener.host.getApplicationContext(), image.getAbsolutePath());

        Intent openInChooser = new Intent(Intent.ACTION_ATTACH_DATA);
        openInChooser.setDataAndType(uriForFile, "image/*");
        // The read grant lets the chosen app open the URI.
        openInChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser has an empty title; its result comes back to the host with request code 1.
        listener.host.startActivityForResult(Intent.createChooser(openInChooser, ""), 1);
    }
}
