/*
 * Click handler for the off-duty label: it asks RealTimeGrabListFragment to check out with type 2.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

/**
 * "Off duty" on the live grab list.
 */
class OffWorkClickListener implements View.OnClickListener {
    final RealTimeGrabListFragment fragment;

    OffWorkClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestOrdersByType(2);
    }
}
