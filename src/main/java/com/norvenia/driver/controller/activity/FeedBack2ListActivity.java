/*
 * Shows the driver's feedback entries in a pull-to-refresh list. onCreate binds the views, adds a
 * 1dp divider, sets an adapter built on items, attaches the refresh and load-more listeners and
 * then asks for page 1. Every request goes through DriverRequester.loadFeedbacks with a
 * FeedbackListCallback that is told whether it serves a load-more. updateListState and
 * completeRefresh reset the list widget, re-enable it and redraw the adapter. The submit button is
 * handed to FeedbackNewClickListener.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.adapter.FeedbackAdapter;
import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.Feedback2ListItemBean;
import com.norvenia.driver.component.DividerDecoration;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FeedBack2ListActivity extends AppCompatActivity {

  @BindView(R.id.left_img) ImageView leftImg;
  @BindView(R.id.common_left_text) TextView commonLeftText;
  @BindView(R.id.login_icon_close_text) TextView loginIconCloseText;
  @BindView(R.id.center_title) TextView centerTitle;
  @BindView(R.id.right_title) TextView rightTitle;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.ptrfRecyclerView) PullToRefreshRecyclerView ptrfRecyclerView;
  @BindView(R.id.btn_submit) Button btnSubmit;

  Context context;
  /**
   * Read by updateListState and completeRefresh. In updateListState a false value adds one more
   * call to ptrfRecyclerView.a().
   */
  boolean isRefresh = true;
  /**
   * Page size sent with every page request, whatever the page number.
   */
  int pageSize = 20;
  private FeedbackAdapter adapter;
  List<Feedback2ListItemBean> items = new ArrayList<>();

  public static void start(Context context) {
    context.startActivity(new Intent(context, FeedBack2ListActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feed_back2_list);
    ButterKnife.bind(this);

    context = this;

    leftImg.setOnClickListener(new BackClickListener3(this));
    adapter = new FeedbackAdapter(items);
    DividerDecoration itemDecoration = new DividerDecoration(context, 1);
    ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(context, R.color.deliver1));
    // dpToPx converts 1dp to pixels, so the divider keeps the same physical thickness on any
    // screen density.
    itemDecoration.setDividerHeight(DeviceUtils.dpToPx(context, 1.0F));
    itemDecoration.setDrawable(drawable);
    ptrfRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);
    ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    ptrfRecyclerView.setAdapter(adapter);
    ptrfRecyclerView.setOnRefreshListener(new FeedbackRefreshListener(this));
    ptrfRecyclerView.setPagingableListener(new FeedbackLoadMoreListener(this));
    ptrfRecyclerView.setEnabled(true);
    // The first load asks for page 1 as a normal request, not a load-more.
    loadPage(1, false);

    btnSubmit.setOnClickListener(new FeedbackNewClickListener(this));
  }

  final void loadPage(int page, boolean isLoadMore) {
    DriverRequester.with(context).loadFeedbacks(new FeedbackListCallback(this, isLoadMore), page, pageSize);
  }

  final void updateListState() {
    // The whole update is skipped when the bound list field is null.
    if (ptrfRecyclerView != null) {
      ptrfRecyclerView.a(isRefresh, false);
      ptrfRecyclerView.setEnabled(true);
      adapter.notifyDataSetChanged();
      if (!isRefresh) {
        ptrfRecyclerView.a();
      }
    }
  }

  final void completeRefresh() {
    if (ptrfRecyclerView != null) {
      ptrfRecyclerView.a(isRefresh, false);
      ptrfRecyclerView.setEnabled(true);
      ptrfRecyclerView.b();
      adapter.notifyDataSetChanged();
    }
  }
}
