// Stand-in for SimpleRatingBar: the framework's star RatingBar (android:numStars, android:stepSize and
// android:rating work in layouts), with the library's rating-change listener type c_2.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    /** OnRatingBarChangeListener: told each new rating, and whether the user set it. */
    public interface c_2 {
        void a(SimpleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingBarChangeListener(c_2 listener) {
        setOnRatingBarChangeListener(listener == null ? null : new RatingChangeBridge(this, listener));
    }
}
