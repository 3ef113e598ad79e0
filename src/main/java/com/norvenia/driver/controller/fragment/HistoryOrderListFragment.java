/*
 * Shows the driver's order history as a pull-to-refresh list loaded page by page. onViewCreated
 * sets up the list's footer, dividers, empty view, layout and listeners, then loads the first
 * page; onResume loads it again. Refresh, load-more and item-click handling live in separate
 * listener classes that keep this fragment. loadOrders hands each request a
 * HistoryOrderListCallback carrying the page and page size.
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

import app.driver.adapter.HistoryOrderAdapter;
import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.HistoryOrderInfoBean;
import com.norvenia.driver.component.CircleProgressDecoration;
import com.norvenia.driver.component.DividerDecoration;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class HistoryOrderListFragment extends Fragment {

	/**
	 * Used both as the load-more count given to the list and as the page size passed to each
	 * callback.
	 */
	private static final int PAGE_SIZE = 10;
	Context context;
	@BindView(R.id.ptrfRecyclerView)
	PullToRefreshRecyclerView ptrfRecyclerView;
	/**
	 * This same list object is handed to the adapter, so it must be changed in place rather than
	 * replaced for the adapter to show the changes.
	 */
	ArrayList<HistoryOrderInfoBean> orderList = new ArrayList<>();
	HistoryOrderAdapter adapter;
	boolean canLoadMore = true;

	public HistoryOrderListFragment() {
		// Required empty public constructor
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Stored here because onViewCreated and loadOrders need it, and both run after attach.
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_history_order_list, container, false);


		//初始化 ButterKnife
		ButterKnife.bind(this, v);

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 each time the fragment resumes; on first display onViewCreated has
		// already requested it as well.
		loadOrders(1, PAGE_SIZE);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ptrfRecyclerView.setSwipeEnable(true);

		final CircleProgressDecoration footView = new CircleProgressDecoration(context,
				ptrfRecyclerView.getRecyclerView());

		footView.a("加载中");
		footView.a(100);
		ptrfRecyclerView.setLoadMoreFooter(footView);
		ptrfRecyclerView.setLoadMoreCount(PAGE_SIZE);

		DividerDecoration tableViewDecoration = new DividerDecoration(context, 1);
		int driverDecorationColor = ContextCompat.getColor(context, R.color.fragment_bg);
		ColorDrawable decorationDrawable = new ColorDrawable(driverDecorationColor);
		// Leaves 10 dp between items, converted to pixels for the device.
		int decorationSize = DeviceUtils.dpToPx(context, 10.0F);
		tableViewDecoration.setDividerSize(decorationSize);
		tableViewDecoration.setDrawable(decorationDrawable);
		ptrfRecyclerView.getRecyclerView().addItemDecoration(tableViewDecoration);

		View mEmptyView = View.inflate(context, R.layout.order_list_empty_view, null);
		ptrfRecyclerView.setEmptyView(mEmptyView);

		ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(context));

		ptrfRecyclerView.setOnRefreshListener(new HistoryOrderRefreshListener(this));

		ptrfRecyclerView.setPagingableListener(new HistoryOrderLoadMoreListener(this));
		adapter = new HistoryOrderAdapter(context, orderList);

		adapter.setItemListener(new HistoryOrderItemClickListener(this));
		ptrfRecyclerView.setAdapter(adapter);

		loadOrders(1, PAGE_SIZE);


	}

	final void loadOrders(int page, int pageSize) {
		HistoryOrderListCallback callback = new HistoryOrderListCallback(this, page, pageSize);
		// Only the page number goes to the request; the page size travels with the callback.
		DriverRequester.getInstance(this.context).requestHistoryOrders(callback, page);
	}
}
