/*
 * Click handler that starts SelectCurrentCityActivity for a result under the literal request code
 * 15, which is the value the receiving side has to compare against to recognise the reply.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.controller.activity.SelectCurrentCityActivity;

/**
 * Opens the city picker; its result ("currentCityString") arrives in onActivityResult.
 */
class SelectCurrentCityClickListener implements View.OnClickListener {

    final ResidentAddressActivity activity;

    SelectCurrentCityClickListener(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SelectCurrentCityActivity.class), 15);
    }
}
