/*
 * Click handler that closes the owning DriverIDCardUplaodActivity by calling finish() on it
 * whenever the view is tapped.
 */
package com.norvenia.driver.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final DriverIDCardUplaodActivity activity;

    BackClickListener(DriverIDCardUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
