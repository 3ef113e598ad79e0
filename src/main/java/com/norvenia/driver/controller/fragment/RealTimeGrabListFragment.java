/*
 * Builds the live grab tab in code: a status row, the pull-to-refresh list of countdown orders,
 * and a curtain that covers the list while the driver is off duty. The adapter is built on
 * OrderCache's countdown list, so the EventBus handlers only need to redraw it. onViewCreated
 * registers for events, shows a loading dialog and starts the driver-info, notice and order
 * requests. onResume starts a location timer and onPause cancels it. Listener and callback classes
 * in this package read and change the package-private fields directly.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.ReflashDispatchOrders;
import com.norvenia.driver.bean.event.AvailableOrderUpdateEventBean;
import com.norvenia.driver.bean.event.OrderCountDownEventBean;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.norvenia.driver.view.PayInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import app.driver.adapter.GrabOrderAdapter;
import app.driver.request.DriverRequester;
import app.order.OrderCache;
import app.util.AppPrefs;

/**
 * First tab of the grab list: the live countdown orders (OrderCache), the driver's position and
 * location state on top, and the off-duty curtain with the "go to work" button.
 */
public class RealTimeGrabListFragment extends Fragment {

    /**
     * The position line is refreshed every second for this long after each resume.
     */
    private static final long LOCATION_REFRESH_MILLIS = 60 * 60 * 1000L;

    /**
     * Set in onAttach, which runs before onCreateView, so every view built and request sent here
     * can use it.
     */
    Context context;
    GrabOrderAdapter adapter;
    PullToRefreshRecyclerView ptrfRecyclerView;
    ImageView emptyImageView;
    View emptyCardView;
    HtmlTextView emptyTitleView;
    HtmlTextView emptyContentView;
    View curtainView;
    Button mJPushRusumeBtn;
    Button btnFillIdcard;
    TextView offWorkView;
    TextView driver_local_text;
    LinearLayout locationStatusLinearLayout;
    TextView locationStatusTextView;
    GeocodeSearch geocodeSearch;
    LoadingDialog loadingDialog;
    /**
     * Created anew in each onResume, then cancelled and nulled in onPause, so at most one timer
     * exists while the fragment is resumed.
     */
    private LocationUpdateTimer locationUpdateTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 10 dp converted to pixels; it is used for the status row's padding and for the gap
        // before each of the row's text buttons.
        int padding = DeviceUtils.dip2px(context, 10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout statusBar = new LinearLayout(context);
        statusBar.setGravity(Gravity.CENTER_VERTICAL);
        statusBar.setPadding(padding, padding, padding, padding);
        driver_local_text = new TextView(context);
        driver_local_text.setOnClickListener(new RetryClickListener(this));
        // Width 0 with weight 1 lets the position text take the width left over by the location
        // status, settings, off-duty and notice items.
        statusBar.addView(driver_local_text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        locationStatusLinearLayout = new LinearLayout(context);
        locationStatusTextView = new TextView(context);
        locationStatusLinearLayout.addView(locationStatusTextView);
        statusBar.addView(locationStatusLinearLayout);
        TextView settingView = new TextView(context);
        settingView.setText("设置");
        settingView.setPadding(padding, 0, 0, 0);
        settingView.setOnClickListener(new SettingClickListener(this));
        statusBar.addView(settingView);
        offWorkView = new TextView(context);
        offWorkView.setText("下班");
        offWorkView.setPadding(padding, 0, 0, 0);
        offWorkView.setOnClickListener(new OffWorkClickListener(this));
        statusBar.addView(offWorkView);
        TextView noticeView = new TextView(context);
        noticeView.setText("公告");
        noticeView.setPadding(padding, 0, 0, 0);
        noticeView.setOnClickListener(new DriverNoticeClickListener(this));
        statusBar.addView(noticeView);
        root.addView(statusBar);

        FrameLayout content = new FrameLayout(context);
        // Inflated with attachToRoot false so that content supplies the layout params; the view is
        // added to content explicitly after the list is looked up.
        View listLayout = inflater.inflate(R.layout.fragment_bad_order_list, content, false);
        ptrfRecyclerView = (PullToRefreshRecyclerView) listLayout.findViewById(R.id.ptrfRecyclerView);
        content.addView(listLayout);

        // The curtain is added to the FrameLayout after the list, so it is drawn above the list
        // and, with MATCH_PARENT, covers all of it.
        LinearLayout curtain = new LinearLayout(context);
        curtain.setOrientation(LinearLayout.VERTICAL);
        curtain.setGravity(Gravity.CENTER);
        curtain.setBackgroundColor(Color.parseColor("#ee333333"));
        // Clickable, so taps on the curtain are consumed instead of reaching the list beneath.
        curtain.setClickable(true);
        mJPushRusumeBtn = new Button(context);
        mJPushRusumeBtn.setText("上班");
        mJPushRusumeBtn.setOnClickListener(new GotoWorkClickListener(this));
        curtain.addView(mJPushRusumeBtn);
        btnFillIdcard = new Button(context);
        btnFillIdcard.setText("完善身份证信息");
        // Starts hidden, and gets no listener here.
        btnFillIdcard.setVisibility(View.GONE);
        curtain.addView(btnFillIdcard);
        curtainView = curtain;
        content.addView(curtain, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the list area all the height left below the status row.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View emptyView = View.inflate(context, R.layout.bad_grab_order_list_empty_view, null);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.iv_empty_bg);
        emptyTitleView = (HtmlTextView) emptyView.findViewById(R.id.htv_title);
        emptyContentView = (HtmlTextView) emptyView.findViewById(R.id.htv_content);
        // The notice card holds the title and the text, so an error can show the image alone.
        ViewGroup emptyRoot = (ViewGroup) emptyView;
        emptyRoot.removeView(emptyTitleView);
        emptyRoot.removeView(emptyContentView);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.addView(emptyTitleView);
        card.addView(emptyContentView);
        card.setOnClickListener(new DriverNoticeClickListener(this));
        card.setVisibility(View.GONE);
        emptyRoot.addView(card);
        emptyCardView = card;
        // The rebuilt empty view is what the list shows while the adapter has no items.
        ptrfRecyclerView.setEmptyView(emptyView);
        ptrfRecyclerView.setSwipeEnable(true);
        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ptrfRecyclerView.setOnRefreshListener(new RefreshListener(this));

        // The adapter holds the list returned by OrderCache.getCountdownOrders(); changes to that
        // list appear after notifyDataSetChanged, which the event handlers call.
        adapter = new GrabOrderAdapter(context, OrderCache.getCountdownOrders());
        adapter.setOnItemClickListener(new OrderDetailsItemClickListener(this));
        ptrfRecyclerView.setAdapter(adapter);

        // The curtain starts shown unless the stored check-in flag is true.
        setCurtainVisible(!AppPrefs.getCheckInOrOut(context));
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view and the adapter exist.
        EventBus.getDefault().register(this);

        loadingDialog = new LoadingDialog(context, "正在加载...");
        // Shown before the three requests; onDestroyView dismisses it if it is still up when the
        // view goes away.
        loadingDialog.show();
        DriverRequester.getInstance(context).loadDriverBasicInfo(new DriverInfoLoadCallback(this));
        DriverRequester.getInstance(context).requestGrabNotice(new NoticeCallback(this));
        requestOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // LOCATION_REFRESH_MILLIS is 60 × 60 × 1000 = 3,600,000 ms, and it is paired here with a
        // 1000 ms step.
        locationUpdateTimer = new LocationUpdateTimer(this, LOCATION_REFRESH_MILLIS, 1000);
        locationUpdateTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationUpdateTimer != null) {
            locationUpdateTimer.cancel();
            locationUpdateTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops further events from reaching a fragment whose view is
        // being torn down.
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * The curtain covers the list while the driver is off duty (or not yet allowed to work).
     */
    void setCurtainVisible(boolean visible) {
        // Does nothing until onCreateView has built the curtain. offWorkView is set opposite to
        // the curtain, so only one of the go-to-work and off-duty controls shows.
        if (curtainView != null) {
            curtainView.setVisibility(visible ? View.VISIBLE : View.GONE);
            offWorkView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The orders waiting to be grabbed; GrabListCallback merges them into the countdown list.
     */
    void requestOrders() {
        DriverRequester.getInstance(context).requestWaitOrders(new GrabListCallback(this));
    }

    /**
     * Goes on duty (1) or off duty (2); CheckInOutCallback announces it and moves the curtain.
     */
    void requestOrdersByType(int type) {
        // Both controls stay disabled until resetResumeButton enables them again, so another tap
        // cannot send a second check-in or check-out while one is pending.
        mJPushRusumeBtn.setEnabled(false);
        offWorkView.setEnabled(false);
        // The stored agreement flag from AppPrefs.getIsAgree(context) is sent with every check-in
        // or check-out.
        DriverRequester.getInstance(context).driverCheckin(new CheckInOutCallback(this, type), type, AppPrefs.getIsAgree(context));
    }

    void resetResumeButton() {
        // Checks the button because it exists only after onCreateView; this also puts back the
        // label set there.
        if (mJPushRusumeBtn != null) {
            mJPushRusumeBtn.setEnabled(true);
            mJPushRusumeBtn.setText("上班");
            offWorkView.setEnabled(true);
        }
    }

    /**
     * Asks for a fresh position; the timer shows it on its next tick.
     */
    void animateLocationRefresh() {
        // Fills the driver_location string with "..." in place of the position until a new
        // position is written.
        driver_local_text.setText(String.format(getResources().getString(R.string.driver_location), "..."));
        AMAPLocationService.requestLocationUpdate(context);
    }

    void showGpsDialog(Context context) {
        new PayInfoDialog(context, "GPS信息", null, "请打开GPS", "开启", "关闭", new LocationSettingsPrompt(this)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderCountDownEventBean eventBean) {
        // adapter is null until onViewCreated; ThreadMode.MAIN delivers this event on the main
        // thread, so redrawing the adapter here is allowed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An assigned order was accepted: the list is asked for again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReflashDispatchOrders eventBean) {
        requestOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AvailableOrderUpdateEventBean eventBean) {
        // The same guarded redraw as the countdown event, for updates to the available orders.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
