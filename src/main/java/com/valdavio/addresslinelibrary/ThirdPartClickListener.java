/*
 * Forwards a click on the third text line to the row's part listener with code 3, as wired by
 * AddressItemView.setOnLineClick.
 */
package com.valdavio.addresslinelibrary;

import android.view.View;

class ThirdPartClickListener implements View.OnClickListener {
    final AddressItemView view;
    final AddressItemView.OnPartClickListener listener;

    ThirdPartClickListener(AddressItemView addressItemView, AddressItemView.OnPartClickListener onPartClickListener) {
        view = addressItemView;
        listener = onPartClickListener;
    }

    @Override
    public void onClick(View v) {
        listener.onPartClick(3);
    }
}
