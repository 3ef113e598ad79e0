/*
 * Base class for pull-to-refresh order list pages that differ only in the order type a subclass
 * returns from getOrderType. One orderList object is given to the adapter and to
 * OrderCache.refreshOrders. loadOrders asks DriverRequester for one page and passes an
 * OrderListCallback that carries the load-more flag. Page 1 is requested when the view is created,
 * on each resume, and on each RequestCurrentOrderListDataEventBean. The EventBus subscription
 * lasts from onAttach to onDetach.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.adapter.OrderListAdapter;
import app.order.OrderCache;
import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.ReflashCurrentOrderListEventBean;
import com.norvenia.driver.bean.event.RequestCurrentOrderListDataEventBean;
import com.norvenia.driver.bean.event.UpdateCurrentOrderFragmentOrderInfoMessageBean;
import com.norvenia.driver.component.DividerDecoration;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderListFragment extends Fragment {
    private static final String TAG = "OrderListFragment";
    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;
    /**
     * Created in onViewCreated and null before then, which is why the event handlers check it.
     */
    private OrderListAdapter adapter;
    /**
     * Passed to the list widget whenever a load finishes. finishRefresh makes one extra widget
     * call when it is false.
     */
    boolean isFirstPage = true;
    /**
     * Every request asks for 20 orders, whatever the page index.
     */
    int pageSize = 20;
    Context context;
    /**
     * Created once and never replaced here. The same object goes to the adapter and to
     * OrderCache.refreshOrders.
     */
    List<OrderInfoBean> orderList = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registering here and unregistering in onDetach keeps the subscribers active for as long
        // as the fragment is attached, even while it has no view.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_current_order_list,
                container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(UpdateCurrentOrderFragmentOrderInfoMessageBean messageBean) {
        if (messageBean == null || orderList == null)
            return;
        for (OrderInfoBean orderInfoBean : orderList) {
            // Every matching order is updated, not just the first. The adapter and the cache are
            // refreshed once for each match.
            if (orderInfoBean.getOrderId().equals(messageBean.getOrderId())) {
                //修改本地订单flag 与arriveCount
                orderInfoBean.setOrderFlag(messageBean.getOrderFlag());
                orderInfoBean.setArriveCount(messageBean.getArriveCount());
                // Before onViewCreated the order is still changed in memory, but neither the list
                // nor OrderCache is refreshed.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    OrderCache.refreshOrders(context.getApplicationContext(), getOrderType(), orderList);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is requested again on every resume, so returning to the screen replaces the list
        // with fresh data.
        loadOrders(1, false);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the subclass's order type and the shared list.
        adapter = new OrderListAdapter(context, getOrderType(), orderList);
        DividerDecoration itemDecoration = new DividerDecoration(context, 1);
        final ColorDrawable itemDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.fragment_bg));
        // Items are separated by 10 dp gaps drawn in the fragment background colour.
        itemDecoration.setDividerHeight(DeviceUtils.dpToPx(context, 10));
        itemDecoration.setDrawable(itemDivider);
        ptrfRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);
        ptrfRecyclerView.setEmptyView(View.inflate(context, R.layout.order_list_empty_view, null));
        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ptrfRecyclerView.setAdapter(adapter);
        // Item taps, pull-to-refresh and paging each go to a small listener that holds this
        // fragment.
        adapter.setOnItemClickListener(new OrderListItemClickListener(this));
        this.ptrfRecyclerView.setOnRefreshListener(new OrderListRefreshListener(this));
        this.ptrfRecyclerView.setPagingableListener(new OrderListLoadMoreListener(this));
        this.ptrfRecyclerView.setEnabled(true);
        loadOrders(1, false);
    }

    /**
     * Ends a refresh on the list widget and redraws the adapter. It returns at once when
     * ptrfRecyclerView is null.
     */
    final void finishRefresh() {
        if (ptrfRecyclerView == null)
            return;
        ptrfRecyclerView.a(isFirstPage, false);
        ptrfRecyclerView.setEnabled(true);
        adapter.notifyDataSetChanged();
        if (!isFirstPage)
            ptrfRecyclerView.a();
    }

    /**
     * The load-more counterpart of finishRefresh. It has the same null guard and re-enable, with
     * one unconditional widget call before the redraw.
     */
    final void finishLoadMore() {
        if (ptrfRecyclerView == null)
            return;
        ptrfRecyclerView.a(isFirstPage, false);
        ptrfRecyclerView.setEnabled(true);
        ptrfRecyclerView.b();
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载订单
     *
     * @param pageIndex 分页的page，从1开始
     * @param isLoadMore 是否是上拉加载更多
     */
    final void loadOrders(int pageIndex, boolean isLoadMore) {
        // Each call builds a new OrderListCallback bound to this fragment and its own load-more
        // flag, so overlapping requests keep separate flags.
        DriverRequester.getInstance(context).getOrderList(new OrderListCallback(this, isLoadMore), pageIndex, pageSize, getOrderType());
    }

    @Subscribe
    public void onEventMainThread(ReflashCurrentOrderListEventBean eventBean) {
        // Only redraws. No data is reloaded for this event.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //刷新订单列表
    @Subscribe
    public void onEventMainThread(RequestCurrentOrderListDataEventBean eventBean) {
        loadOrders(1, false);
    }

    /**
     * Subclasses fix the type used for requests, the adapter and OrderCache. OrderList2Fragment,
     * for example, returns 3.
     */
    abstract int getOrderType();

}
