/*
 * Close-button handler that finishes SelectCurrentCityActivity without setting a result of its
 * own.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class CityCloseClickListener implements View.OnClickListener {
    final SelectCurrentCityActivity activity;

    CityCloseClickListener(SelectCurrentCityActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
