/*
 * Footer click listener for SingleLayoutListView.
 */
package com.norvenia.driver.view;

import android.view.View;

/**
 * In click-to-load mode, tapping the footer loads the next page.
 */
class SingleLayoutClickListener implements View.OnClickListener {

    final SingleLayoutListView view;

    SingleLayoutClickListener(SingleLayoutListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The state becomes LOADING before startLoadMore runs. Any taps during the load then fail
        // the CLICK_LOAD_MORE check and start nothing more.
        if (view.canLoadMore && view.footerState == SingleLayoutListView.CLICK_LOAD_MORE) {
            view.footerState = SingleLayoutListView.LOADING;
            view.startLoadMore();
        }
    }
}
