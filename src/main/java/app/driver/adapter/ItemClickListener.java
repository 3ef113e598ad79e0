/*
 * Forwards a click on a HistoryOrderAdapter row to the adapter's itemListener, passing the row
 * view and its position.
 */
package app.driver.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    HistoryOrderAdapter owner;
    HistoryOrderAdapter.OrderViewHolder holder;

    ItemClickListener(HistoryOrderAdapter owner, HistoryOrderAdapter.OrderViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, not when the row was bound, so it reflects
        // the row's current place in the layout.
        int position = holder.getLayoutPosition();
        owner.itemListener.onItemClick(holder.itemView,position);
    }
}
