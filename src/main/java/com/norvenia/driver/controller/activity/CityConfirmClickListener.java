/*
 * Confirms the city chosen in SelectCurrentCityActivity, reaching the activity through the
 * CurrentCityRunnable's owner.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

class CityConfirmClickListener implements View.OnClickListener {
    final CurrentCityRunnable pickerHolder;

    CityConfirmClickListener(CurrentCityRunnable pickerHolder) {

        this.pickerHolder = pickerHolder;
    }

    @Override
    public void onClick(View v) {
        // Result code -1 is Activity.RESULT_OK; the extra carries whatever current_city_textview
        // shows at tap time, as a CharSequence.
        pickerHolder.owner.activity.setResult(-1, new Intent().putExtra("currentCityString", pickerHolder.owner.activity.current_city_textview.getText()));
        pickerHolder.owner.activity.finish();
    }
}
