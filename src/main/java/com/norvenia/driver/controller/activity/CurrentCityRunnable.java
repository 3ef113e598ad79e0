/*
 * Applies one location fix to the picker's current city label on the UI thread, pausing tracking
 * first so only this fix is used.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.BRLocation;

/**
 * 当前位置回调的一次性runnable
 * */
class CurrentCityRunnable implements Runnable{
    final CityLocationListener owner;
    final BRLocation location;

    CurrentCityRunnable(CityLocationListener owner, BRLocation location) {
        this.owner = owner;
        this.location = location;
    }
    
    @Override
    public void run() {
        owner.locator.pause();
        if (location != null && location.getCity() != null) {
            String locCity = location.getCity();
            // Drops the final character of the reported name before matching, so a name of length
            // 4 yields its first 3 characters.
            String currentCityStr = locCity.substring(0, locCity.length() - 1);
            // A city missing from the loaded list gets the not-yet-open suffix and no click
            // listener; a null list skips the check and makes the city selectable.
            if (SelectCurrentCityActivity.cityList != null && !SelectCurrentCityActivity.cityList.contains(currentCityStr)){
                owner.activity.current_city_textview.setText(currentCityStr+owner.activity.activityContext.getString(R.string.city_not_yet_open));
            }else {
                owner.activity.current_city_textview.setText(currentCityStr);
                owner.activity.current_city_textview.setOnClickListener(new CityConfirmClickListener(this));
            }
        } else {
            owner.activity.current_city_textview.setText(R.string.city_getdata_err);
        }
    }
}
