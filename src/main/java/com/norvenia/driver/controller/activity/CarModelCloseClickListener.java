/*
 * Close-button handler that finishes SelectCurrentCarModel without setting a result of its own.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class CarModelCloseClickListener implements View.OnClickListener {
    final SelectCurrentCarModel activity;

    CarModelCloseClickListener(SelectCurrentCarModel activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
