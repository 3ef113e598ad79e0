package com.norvenia.driver.activity;

import com.norvenia.driver.service.AMAPLocationService;

import io.reactivex.functions.Consumer;

/**
 * First tick of the locating countdown: asks the location service for a fresh fix.
 */
class ResidentAddressTimerObserver implements Consumer<Long> {

    final ResidentAddressActivity activity;

    ResidentAddressTimerObserver(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        if (tick == 0L) {
            AMAPLocationService.requestLocationUpdate(activity.context);
        }
    }
}
