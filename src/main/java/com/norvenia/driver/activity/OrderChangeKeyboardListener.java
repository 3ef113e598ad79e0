package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.component.EditScorllView;

/**
 * When the keyboard resizes the page, scrolls to the bottom so the detail field stays visible.
 */
class OrderChangeKeyboardListener implements EditScorllView.OnSizeChangedListener {

    final OrderChangeActivity activity;

    OrderChangeKeyboardListener(OrderChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged2() {
        activity.mScrollView.fullScroll(View.FOCUS_DOWN);
    }
}
