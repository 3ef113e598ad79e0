/*
 * Car type item click: picks the entry at the clicked position from the given list, posts it to
 * EventBus and dismisses the dialog.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.norvenia.driver.bean.CityCarDetailBean;

import java.util.ArrayList;

class CarTypeItemClickListener implements c.g.a.a.a.l_2.d_2 {
    final CarTypeDialogFragment owner;
    final ArrayList items;


    CarTypeItemClickListener(CarTypeDialogFragment carTypeDialogFragment, ArrayList arrayList) {
        this.owner = carTypeDialogFragment;
        this.items = arrayList;
    }

    @Override
    public void a(c.g.a.a.a.l_2 adapter, View view, int position) {
        // The raw list must hold CityCarDetailBean.Detail in adapter order; any other element type
        // throws ClassCastException here.
        CityCarDetailBean.Detail detail = (CityCarDetailBean.Detail) items.get(position);
        EventBus.getDefault().post(detail);
        owner.dismiss();
    }
}
