// Stand-in for PullToRefreshRecyclerView: a SwipeRefreshLayout around a RecyclerView and an optional empty
// view (shown while the adapter has no items). Pulling down calls the refresh listener; scrolling to the
// last row calls the paging listener for the next page, showing the load-more footer meanwhile, as long as
// more items are expected and the list holds at least the load-more count.
package com.lhh.ptrrv.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lhh.ptrrv.library.a.a.b_2;

public class PullToRefreshRecyclerView extends SwipeRefreshLayout {

    /** PagingableListener: a() loads the next page. */
    public interface d_2 {
        void a();
    }

    private final FrameLayout container;
    private final RecyclerView recyclerView;
    private View emptyView;
    private d_2 pagingableListener;
    private b_2 loadMoreFooter;
    private RecyclerView.Adapter adapter;
    private final EmptyViewObserver emptyViewObserver = new EmptyViewObserver(this);
    private boolean swipeEnable = true;
    private boolean loading;
    private boolean hasMoreItems = true;
    private int loadMoreCount;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        container.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new PagingScrollListener(this));
        setOnChildScrollUpCallback(new ListScrollUpCallback(recyclerView));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(emptyViewObserver);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyViewObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            container.removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        if (emptyView != null) {
            container.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    final void updateEmptyView() {
        if (emptyView != null) {
            boolean empty = adapter == null || adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether pulling down starts a refresh. */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setLoadMoreCount(int count) {
        this.loadMoreCount = count;
    }

    public void setLoadMoreFooter(b_2 footer) {
        if (loadMoreFooter != null) {
            recyclerView.removeItemDecoration(loadMoreFooter);
        }
        loadMoreFooter = footer;
        if (footer != null) {
            recyclerView.addItemDecoration(footer);
        }
    }

    public void setPagingableListener(d_2 listener) {
        this.pagingableListener = listener;
    }

    /** onFinishLoading: ends a load; while hasMoreItems is false no further page is asked for. */
    public void a(boolean hasMoreItems, boolean needSetSelection) {
        this.hasMoreItems = hasMoreItems;
        finishLoadMore();
        if (needSetSelection && adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Ends a next-page load: hides the footer. */
    public void a() {
        finishLoadMore();
    }

    /** setOnRefreshComplete: stops the refresh indicator. */
    public void b() {
        setRefreshing(false);
    }

    private void finishLoadMore() {
        loading = false;
        if (loadMoreFooter != null) {
            loadMoreFooter.setLoadMoreShown(false);
        }
    }

    /** Called after each scroll: asks for the next page once the last row is on screen. */
    final void checkLoadMore() {
        if (pagingableListener == null || loading || !hasMoreItems || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0 || count < loadMoreCount) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).findLastVisibleItemPosition() < count - 1) {
            return;
        }
        loading = true;
        if (loadMoreFooter != null) {
            loadMoreFooter.setLoadMoreShown(true);
        }
        pagingableListener.a();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnable && super.onTouchEvent(event);
    }
}
