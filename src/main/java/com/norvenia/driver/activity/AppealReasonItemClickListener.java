/*
 * Records the tapped appeal reason as the current selection and redraws the list so the adapter
 * moves the check mark.
 */
package com.norvenia.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.norvenia.driver.bean.OrderAppealReasonsBean;

class AppealReasonItemClickListener implements AdapterView.OnItemClickListener {

    final OrderCancellationAppealLoadCallback adapter;

    AppealReasonItemClickListener(OrderCancellationAppealLoadCallback a){
        this.adapter=a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes reasonList, so that list must be the one the adapter shows; the
        // item's key is stored, not the position.
        int key=((OrderAppealReasonsBean.ReasonItem) adapter.activity.reasonList.get(position)).getKey();
        adapter.activity.reasonIndex = key;
        // Without this refresh the previously checked row would keep its mark until the list
        // redrew.
        adapter.activity.reasonAdapter.notifyDataSetChanged();
    }
}
