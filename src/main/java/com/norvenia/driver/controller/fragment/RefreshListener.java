/*
 * Swipe-to-refresh on the grab list just asks the fragment to request its orders again; it keeps
 * no state.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RealTimeGrabListFragment fragment;

    RefreshListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestOrders();
    }
}
