/*
 * On click, requests a location update from AMAPLocationService, then opens the activity's note
 * dialog. Both dialog arguments are the static currentOrder, which must already be set.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.service.AMAPLocationService;

class OrderDealLocateClickListener implements View.OnClickListener {

    final OrderDealInfoItemActivity activity;

    OrderDealLocateClickListener(OrderDealInfoItemActivity infoActivity){
        activity=infoActivity;
    }

    @Override
    public void onClick(View v) {
        AMAPLocationService.requestLocationUpdate(activity.activity);
        activity.showNoteDialog(OrderDealInfoItemActivity.currentOrder, OrderDealInfoItemActivity.currentOrder);
    }
}
