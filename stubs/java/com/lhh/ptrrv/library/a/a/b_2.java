// Stand-in for PullToRefreshRecyclerView's BaseLoadMoreView (obfuscated name kept): an ItemDecoration that,
// while a next page loads, leaves room under the last row (the padding) and draws the footer there through
// a(Canvas, RecyclerView), which subclasses override. It redraws each frame while shown so a drawn animation
// keeps moving.
package com.lhh.ptrrv.library.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class b_2 extends RecyclerView.ItemDecoration {

    protected final Context context;
    protected final RecyclerView recyclerView;
    private int loadMorePadding;
    private String loadMoreText = "Loading...";
    private boolean shown;

    public b_2(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.loadMorePadding = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    /** onDrawLoadMore: draws the footer below the last row. */
    public void a(Canvas canvas, RecyclerView parent) {
        ViewCompat.postInvalidateOnAnimation(parent);
    }

    /** The room left under the last row, in pixels. */
    public int a() {
        return loadMorePadding;
    }

    public void a(int padding) {
        this.loadMorePadding = padding;
        recyclerView.invalidateItemDecorations();
    }

    /** The footer's text. */
    public String b() {
        return loadMoreText;
    }

    public void a(String text) {
        this.loadMoreText = text;
    }

    /** Shown by the list while a next page loads. */
    public void setLoadMoreShown(boolean shown) {
        if (this.shown != shown) {
            this.shown = shown;
            recyclerView.invalidateItemDecorations();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        if (shown && adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, loadMorePadding);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (shown && parent.getChildCount() > 0) {
            a(canvas, parent);
        }
    }
}
