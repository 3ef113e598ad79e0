/*
 * List adapter for the reassignment reasons. Each row shows one reason text, and its check mark is
 * visible only when OrderChangeActivity.selectedReasons contains that text.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvenia.driver.R;

import java.util.List;

import app.driver.adapter.BaseListAdapter;
import app.driver.adapter.ViewHolder;

//转派原因列表适配器
class OrderChangeReasonAdapter extends BaseListAdapter<String> {

    final OrderChangeActivity owner;

    OrderChangeReasonAdapter(OrderChangeActivity owner, Context context, List<String> items) {
        super(context, items);
        this.owner = owner;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(context, view, viewGroup, R.layout.item_cancel_reason, i);
        holder.setText(R.id.cancel_reson, items.get(i));
        // The selection is matched by string equality, so two rows with the same text show or hide
        // their marks together.
        holder.findViewById(R.id.cancel_reson_checkbox).setVisibility(
                owner.selectedReasons.contains(items.get(i)) ? View.VISIBLE : View.GONE);
        return holder.getItemView();
    }
}
