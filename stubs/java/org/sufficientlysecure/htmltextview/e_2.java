// Stand-in for HtmlTextView's HtmlHttpImageGetter (obfuscated name kept): answers each <img> with an empty
// drawable at once, fetches the image from its URL on a worker thread, then fills the drawable in, scaled to
// the text view's width at most, and lays the text out again.
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class e_2 implements Html.ImageGetter {

    final TextView container;

    public e_2(TextView container) {
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable drawable = new UrlDrawable();
        Thread worker = new Thread(new ImageFetchTask(this, drawable, source), "html-image");
        worker.setDaemon(true);
        worker.start();
        return drawable;
    }
}
