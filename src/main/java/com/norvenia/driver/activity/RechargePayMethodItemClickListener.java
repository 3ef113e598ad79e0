/*
 * Makes the pay method list single-choice. A tap clears every item's selection, marks the tapped
 * position and hands the list back to the adapter through setItems.
 */
package com.norvenia.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.norvenia.driver.bean.PayMethodBean;

import java.util.List;

class RechargePayMethodItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeActivity activity;

    RechargePayMethodItemClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<PayMethodBean> list = activity.payTypeAdapter.getItems();
        for (PayMethodBean bean : list) {
            bean.setIsSelected(false);
        }
        // position indexes the adapter's item list directly, so the list view must show those
        // items in the same order.
        list.get(position).setIsSelected(true);
        activity.payTypeAdapter.setItems(list);
    }

}
