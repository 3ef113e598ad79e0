// Part of the BaseQuickAdapter stand-in (l_2): passes a tap on a row to the adapter's item-click listener with
// the row's current adapter position.
package c.g.a.a.a;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener {
    final l_2<?, ?> adapter;
    final p_2 holder;

    ItemClickForwarder(l_2<?, ?> adapter, p_2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(view, holder.getAdapterPosition());
    }
}
