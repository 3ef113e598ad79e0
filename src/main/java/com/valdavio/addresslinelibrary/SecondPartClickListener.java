/*
 * Forwards a click on the second text line to the row's part listener with code 2, as wired by
 * AddressItemView.setOnLineClick.
 */
package com.valdavio.addresslinelibrary;

import android.view.View;

class SecondPartClickListener implements View.OnClickListener {
    final AddressItemView view;
    final AddressItemView.OnPartClickListener listener;

    SecondPartClickListener(AddressItemView addressItemView, AddressItemView.OnPartClickListener onPartClickListener) {
        view = addressItemView;
        listener = onPartClickListener;
    }

    @Override
    public void onClick(View v) {
        listener.onPartClick(2);
    }
}
