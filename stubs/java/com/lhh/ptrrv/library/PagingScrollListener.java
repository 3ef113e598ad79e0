// Part of the PullToRefreshRecyclerView stand-in: after the list scrolls down, checks whether the next page
// is due.
package com.lhh.ptrrv.library;

import android.support.v7.widget.RecyclerView;

class PagingScrollListener extends RecyclerView.OnScrollListener {
    final PullToRefreshRecyclerView owner;

    PagingScrollListener(PullToRefreshRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            owner.checkLoadMore();
        }
    }
}
