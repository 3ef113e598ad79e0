/*
 * Forwards a long press on a HistoryOrderAdapter row to the adapter's itemListener, with the row
 * view and its current layout position.
 */
package app.driver.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    HistoryOrderAdapter owner;
    HistoryOrderAdapter.OrderViewHolder holder;

    ItemLongClickListener(HistoryOrderAdapter owner, HistoryOrderAdapter.OrderViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getLayoutPosition();
        owner.itemListener.onItemLongClick(holder.itemView,position);
        // Returning false leaves the long press unconsumed, so the view can still perform a normal
        // click when the finger is released.
        return false;
    }
}
