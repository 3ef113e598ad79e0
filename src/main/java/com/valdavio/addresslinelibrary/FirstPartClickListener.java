/*
 * Forwards a click on the first text line to the row's part listener with code 1, as wired by
 * AddressItemView.setOnLineClick.
 */
package com.valdavio.addresslinelibrary;

import android.view.View;

class FirstPartClickListener implements View.OnClickListener {
   final AddressItemView view;
   final AddressItemView.OnPartClickListener listener;

    FirstPartClickListener(AddressItemView addressItemView, AddressItemView.OnPartClickListener onPartClickListener) {
        view = addressItemView;
        listener = onPartClickListener;
    }

    @Override
    public void onClick(View v) {
        listener.onPartClick(1);
    }
}
