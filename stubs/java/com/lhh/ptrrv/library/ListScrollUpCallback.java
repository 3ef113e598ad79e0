// Part of the PullToRefreshRecyclerView stand-in: a pull starts a refresh only when the list is already at
// its top.
package com.lhh.ptrrv.library;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ListScrollUpCallback implements SwipeRefreshLayout.OnChildScrollUpCallback {
    final RecyclerView recyclerView;

    ListScrollUpCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
        return recyclerView.canScrollVertically(-1);
    }
}
