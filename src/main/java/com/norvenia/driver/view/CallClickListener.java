/*
 * Starts the layout's call intent for its phone number when clicked.
 */
package com.norvenia.driver.view;

import android.view.View;

/**
 * Tapping the consignee's phone number calls it.
 */
class CallClickListener implements View.OnClickListener {

    final PlaceofReceiptLinearLayout layout;

    CallClickListener(PlaceofReceiptLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The number is read from phoneView at click time, so any text set after the listener was
        // attached is the one dialed.
        layout.getContext().startActivity(layout.makeCallIntent(layout.phoneView.getText()));
    }
}
