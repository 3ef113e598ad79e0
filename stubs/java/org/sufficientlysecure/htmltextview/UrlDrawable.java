// Part of the HtmlTextView stand-in: the drawable given for an <img>, empty until its image has arrived.
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Empty and transparent until setImage; it then takes the image's bounds and delegates drawing,
 * alpha and colour filter to it.
 */
class UrlDrawable extends Drawable {
    private Drawable image;

    void setImage(Drawable image) {
        this.image = image;
        setBounds(image.getBounds());
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (image != null) {
            image.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (image != null) {
            image.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (image != null) {
            image.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return image != null ? image.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
