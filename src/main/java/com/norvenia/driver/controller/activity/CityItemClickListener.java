/*
 * Returns the tapped city to the caller. The tap position indexes the shared static city list, the
 * name goes back under the "currentCityString" extra with RESULT_OK, and the picker then finishes.
 */
package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * select city
 * */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCurrentCityActivity activity;

    CityItemClickListener(SelectCurrentCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final String currentCityString = SelectCurrentCityActivity.cityList.get(i);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("currentCityString", currentCityString));
        activity.finish();
    }
}
