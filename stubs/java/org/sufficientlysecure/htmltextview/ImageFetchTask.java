// Part of the HtmlTextView stand-in: downloads one <img> source on a worker thread and hands the decoded
// image to the main thread.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads and decodes source with 15-second timeouts and posts the bitmap to the container;
 * failures and non-HTTP URLs leave the drawable empty.
 */
class ImageFetchTask implements Runnable {
    final e_2 getter;
    final UrlDrawable drawable;
    final String source;

    ImageFetchTask(e_2 getter, UrlDrawable drawable, String source) {
        this.getter = getter;
        this.drawable = drawable;
        this.source = source;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | ClassCastException e) {
            bitmap = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (bitmap != null) {
            getter.container.post(new ImageReadyRunnable(getter, drawable, bitmap));
        }
    }
}
