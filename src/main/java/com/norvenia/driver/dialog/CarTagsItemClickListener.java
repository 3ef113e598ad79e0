package com.norvenia.driver.dialog;

import android.view.View;

import app.driver.adapter.CarTagAdapter;

import com.norvenia.driver.bean.CarTagItemBean;

class CarTagsItemClickListener implements c.g.a.a.a.l_2.d_2 {
    final CarTagsDialogFragment owner;
    final CarTagAdapter adapter;


    CarTagsItemClickListener(CarTagsDialogFragment carTagsDialogFragment, CarTagAdapter carTagAdapter) {
        this.owner = carTagsDialogFragment;
        this.adapter = carTagAdapter;
    }

    @Override
    public void a(c.g.a.a.a.l_2 adapter, View view, int position) {
        // The position indexes owner.tagItems directly, so the adapter must show that list in the
        // same order.
        CarTagItemBean tagItem = owner.tagItems.get(position);
        tagItem.setChecked(!tagItem.isChecked());
        // A full refresh redraws the toggled item.
        this.adapter.notifyDataSetChanged();
    }
}
