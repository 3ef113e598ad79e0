/*
 * Forwards a click on a whole row to its bean's item listener, passing the clicked view cast to
 * AddressItemView; the listener is looked up on each click.
 */
package com.valdavio.addresslinelibrary;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final AddressLineView addressLineView;
    final AddressItemBean bean;

    ItemClickListener(AddressLineView addressLineView, AddressItemBean bean) {
        this.addressLineView = addressLineView;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        bean.getClickListener().onItemClick((AddressItemView) v);
    }
}
