// Part of the HtmlTextView stand-in: on the main thread, puts a fetched image into its drawable, no wider
// than the text view, and lays the text out again so the image takes its room.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

class ImageReadyRunnable implements Runnable {
    final e_2 getter;
    final UrlDrawable drawable;
    final Bitmap bitmap;

    ImageReadyRunnable(e_2 getter, UrlDrawable drawable, Bitmap bitmap) {
        this.getter = getter;
        this.drawable = drawable;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        TextView container = getter.container;
        BitmapDrawable image = new BitmapDrawable(container.getResources(), bitmap);
        int width = image.getIntrinsicWidth();
        int height = image.getIntrinsicHeight();
        int room = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        if (room > 0 && width > room) {
            height = height * room / width;
            width = room;
        }
        image.setBounds(0, 0, width, height);
        drawable.setImage(image);
        container.setText(container.getText());
    }
}
