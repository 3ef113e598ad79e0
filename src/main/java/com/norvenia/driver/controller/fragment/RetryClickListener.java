/*
 * Click handler that only calls the fragment's animateLocationRefresh and keeps no state of its
 * own.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RealTimeGrabListFragment fragment;

    RetryClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.animateLocationRefresh();
    }
}
