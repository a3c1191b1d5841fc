/*
 * Stand-in for Twitter Kit's tweet composer, which no registry here serves. show() hands the
 * tweet to the system as an ACTION_SEND intent: the image as a stream, the URL as text.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private Uri image;
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (image != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, image);
            } else {
                intent.setType("text/plain");
            }
            if (url != null) {
                intent.putExtra(Intent.EXTRA_TEXT, url.toString());
            }
            context.startActivity(intent);
        }
    }
}
