/*
 * Click handler that closes its FeedBack2ListActivity by calling finish on it, whatever view was
 * clicked.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
    final FeedBack2ListActivity activity;

    BackClickListener3(FeedBack2ListActivity feedBack2ListActivity) {
        this.activity = feedBack2ListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
