/*
 * Forwards a click on the phone icon to the row's part listener with code 0, as wired by
 * AddressItemView.setOnLineClick.
 */
package com.valdavio.addresslinelibrary;

import android.view.View;

class PhoneIconClickListener implements View.OnClickListener {
    final AddressItemView view;
    final AddressItemView.OnPartClickListener listener;

    PhoneIconClickListener(AddressItemView addressItemView, AddressItemView.OnPartClickListener onPartClickListener) {
        view = addressItemView;
        listener = onPartClickListener;
    }

    @Override
    public void onClick(View v) {
        listener.onPartClick(0);
    }
}
