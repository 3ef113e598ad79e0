// Part of the SimpleRatingBar stand-in: hands the framework's rating changes to the library's listener.
package com.iarcuschin.simpleratingbar;

import android.widget.RatingBar;

class RatingChangeBridge implements RatingBar.OnRatingBarChangeListener {
    final SimpleRatingBar ratingBar;
    final SimpleRatingBar.c_2 listener;

    RatingChangeBridge(SimpleRatingBar ratingBar, SimpleRatingBar.c_2 listener) {
        this.ratingBar = ratingBar;
        this.listener = listener;
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        listener.a(ratingBar, rating, fromUser);
    }
}
