/*
 * Shows a paged list of bad orders with pull-to-refresh, a load-more footer and an empty-state
 * view. Every page request goes through loadOrders, which passes a callback holding the page token
 * and size; a null token asks for the first page. The first page is requested when the view is
 * created, on each resume and whenever a grab-success event arrives. Refresh and load-more
 * listeners drive further requests. The adapter is built from the orders list held by this
 * fragment.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.adapter.GrabOrderListAdapter;
import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.GrabNoCarOrderSuccessEventBean;
import com.norvenia.driver.component.CircleProgressDecoration;
import com.norvenia.driver.component.DividerDecoration;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.lhh.ptrrv.library.a.a.b_2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class BadOrderListFragment extends Fragment{

    /**
     * Used both as the request page size and as the list's load-more count, so the two stay equal.
     */
    private static final int PAGE_SIZE = 10;
    public static BadOrderListFragment newInstance() {
        BadOrderListFragment fragment = new BadOrderListFragment();
        Bundle args = new Bundle();
        // The bundle is empty, and onCreate reads it without using the result.
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ptrfRecyclerView) PullToRefreshRecyclerView ptrfRecyclerView;
    Context context;
    ArrayList<OrderInfoBean> orders = new ArrayList<>();
    GrabOrderListAdapter adapter;
    boolean firstLoad = true;

    private ImageView ivEmptyBg;
    private HtmlTextView htvTitle;
    private HtmlTextView htvContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Subscribed from attach to detach, so the grab-success event is received even while no
        // view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bad_order_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onEventMainThread(GrabNoCarOrderSuccessEventBean eventBean) {
        // A successful grab restarts from the first page rather than appending.
        loadOrders(null, PAGE_SIZE);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so on first display the first page is requested from both
        // places.
        loadOrders(null, PAGE_SIZE);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置上拉加载更多
        ptrfRecyclerView.setSwipeEnable(true);
        final b_2 footer = new CircleProgressDecoration(
                context,
                ptrfRecyclerView.getRecyclerView());
        footer.a("加载中");
        footer.a(100);
        ptrfRecyclerView.setLoadMoreFooter(footer);

        ptrfRecyclerView.setLoadMoreCount(PAGE_SIZE); // 设置默认加载更多数量

        DividerDecoration dividerDecoration = new DividerDecoration(context, 1);
        ColorDrawable division = new ColorDrawable(ContextCompat.getColor(context, R.color.fragment_bg));
        // The 10 dp gap between items is converted to pixels for the current screen.
        dividerDecoration.setDividerHeight(DeviceUtils.dpToPx(context, 10.0F));
        dividerDecoration.setDrawable(division);
        ptrfRecyclerView.getRecyclerView().addItemDecoration(dividerDecoration);

        // 设置空数据提示
        View emptyView = View.inflate(context, R.layout.bad_grab_order_list_empty_view, null);

        ivEmptyBg = (ImageView) emptyView.findViewById(R.id.iv_empty_bg);

        htvTitle = (HtmlTextView) emptyView.findViewById(R.id.htv_title);
        htvContent = (HtmlTextView) emptyView.findViewById(R.id.htv_content);

        ptrfRecyclerView.setEmptyView(emptyView);

        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ptrfRecyclerView.setOnRefreshListener(new BadOrderRefreshListener(this));
        ptrfRecyclerView.setPagingableListener(new BadOrderLoadMoreListener(this));

        // Built with the orders field; item clicks go to BadOrderItemClickListener with this
        // fragment.
        adapter = new GrabOrderListAdapter(context, orders);
        adapter.setOnItemClickListener(new BadOrderItemClickListener(this));
        ptrfRecyclerView.setAdapter(adapter);

        loadOrders(null, PAGE_SIZE);
    }


    /**
     * Shared by the refresh, load-more, resume and event paths. The callback is given the same
     * token and size that are sent.
     */
    final void loadOrders(String nextPageToken, int pageSize) {
        DriverRequester.getInstance(context).loadBadOrders(
                new OrderListLoadCallback(this, nextPageToken, pageSize),
                nextPageToken, pageSize);
    }
}
