/*
 * Renders appeal reasons as list rows, each showing the reason text and a check mark only on the
 * row whose key equals the selected reason held by the owning callback's activity. Because the
 * selection is stored as a key and not a position, the mark follows the reason itself.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderAppealReasonsBean;

import java.util.List;

import app.driver.adapter.BaseListAdapter;
import app.driver.adapter.ViewHolder;

//申述原因列表适配器
class AppealReasonAdapter extends BaseListAdapter<OrderAppealReasonsBean.ReasonItem> {


    /**
     * Route to the activity whose reasonIndex decides which row gets the check mark.
     */
    final OrderCancellationAppealLoadCallback owner;

    AppealReasonAdapter(OrderCancellationAppealLoadCallback my, Context context, List<OrderAppealReasonsBean.ReasonItem> items) {
        super(context,items);
        this.owner = my;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(context, view, viewGroup, R.layout.item_cancel_reason, i);
        holder.setText(R.id.cancel_reson, items.get(i).getValue());
        // Keys are compared with ==, so a reasonIndex that matches no item leaves every row
        // unchecked.
        if (this.owner.activity.reasonIndex == items.get(i).getKey()) {
            holder.findViewById(R.id.cancel_reson_checkbox).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.cancel_reson_checkbox).setVisibility(View.GONE);
        }
        return holder.getItemView();
    }
}
