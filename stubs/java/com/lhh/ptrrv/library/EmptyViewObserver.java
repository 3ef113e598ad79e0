// Part of the PullToRefreshRecyclerView stand-in: shows or hides the empty view whenever the adapter's items
// change.
package com.lhh.ptrrv.library;

import android.support.v7.widget.RecyclerView;

class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    final PullToRefreshRecyclerView owner;

    EmptyViewObserver(PullToRefreshRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        owner.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        owner.updateEmptyView();
    }
}
