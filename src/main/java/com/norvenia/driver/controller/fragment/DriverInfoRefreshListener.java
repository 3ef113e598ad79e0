/*
 * Reloads the driver info fragment's data each time the user pulls down the swipe-to-refresh
 * layout.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class DriverInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DriverInfoFragment fragment;

    DriverInfoRefreshListener(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
