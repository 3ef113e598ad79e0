/*
 * Shows one grab-able order from the order cache in a detail screen, with its price, addresses,
 * remark and tags, a map with route markers, and a grab button driven by a countdown. onCreate
 * binds views, sets up the map and route search, and then reads the order number from the intent.
 * It looks that order up in OrderCache and stores it in the static currentOrder. EventBus events
 * then refresh the countdown, refresh the tags or close the screen when the order is cancelled or
 * pushed. Grabbing goes through showNoteDialog and grabOrder, which sends the request through
 * DriverRequester with a callback object.
 */
package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.CountdownOrderInfoUpdateEventBean;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoPushBean;
import com.norvenia.driver.bean.event.AvailableOrderPushEventBean;
import com.norvenia.driver.bean.event.AvailableOrderUpdateEventBean;
import com.norvenia.driver.bean.event.CancelOrderStateEventBean;
import com.norvenia.driver.bean.event.OrderCountDownEventBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.utilsnew.AmapLatLngUtils;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.norvenia.driver.view.addsecond.DensityUtils;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.order.OrderCache;
import app.push.ToastUtils;
import app.driver.request.DriverRequester;
import app.util.CarTypes;
import app.util.DateUtils;

import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 抢单详情页面
 */
public class OrderDealInfoItemActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this screen and stays set after the activity
     * finishes; isGrabExpired reads it without an instance.
     */
    static CountdownOrderInfo currentOrder;//当前订单
    private LayoutInflater layoutInflater;

    @BindView(R.id.order_deal_leftbar_barbutton)
    ImageView mBackBtn;
    @BindView(R.id.orderinfo_ordernum)
    TextView mOrderID;
    @BindView(R.id.order_bill)
    TextView mOrderBill;
    @BindView(R.id.addressLineView)
    AddressLineView addressLineView;
    @BindView(R.id.order_type)
    TextView order_type;
    @BindView(R.id.tip_text)
    TextView tip_text;
    @BindView(R.id.order_kilometer_ll)
    LinearLayout mOrderKilometerLl;
    @BindView(R.id.orderinfo_item_kilometer)
    TextView mKilometer;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.orderinfo_remark)
    TextView mRemark;
    @BindView(R.id.button_graborder)
    Button mGetOrderButton;
    @BindView(R.id.moving_order_rule_btn_tv)
    TextView mMovingOrderRuleBtnTv;
    @BindView(R.id.order_price_detail_tv)
    TextView mOrderPriceDetailTv;
    @BindView(R.id.price_detail_ll)
    LinearLayout mPriceDetailLl;
    AMap aMap;
    private RouteSearch routeSearch;
    private MapView mapView;
    /**
     * Rebuilt on each countdown tick and then written onto the grab button.
     */
    String countdownText;//抢单倒计时文字


    /**
     * Returns false when no order is loaded. Returns true when the cache no longer holds the
     * current order's id, or holds it with zero or fewer seconds left. For example, an entry with
     * getSecond() of 0 counts as expired.
     */
    public static boolean isGrabExpired() {
        boolean result = false;
        if (currentOrder != null) {
            CountdownOrderInfo item = OrderCache.findCountdownOrder(currentOrder.getId());
            if (item == null || item.getSecond() <= 0) {
                result = true;
            }
        }
        return result;
    }

    private void showRestartFailure() {
        finishWithToast(R.string.orderstate_restart_failure);
    }

    /**
     * Set to this in onCreate before initGrabDialog, because the LoadingDialog built there takes
     * it as its context.
     */
    Activity activity;
    /**
     * Shown by grabOrder while the grab request is in flight; it is created once in
     * initGrabDialog.
     */
    LoadingDialog loadingDialog11;
    AlertDialog grabDialog = null;

    /**
     init 抢单对话框
     */
    private void initGrabDialog() {
        // The loading dialog has to exist before any grab, since grabOrder calls show on it
        // without a null check.
        loadingDialog11 = new LoadingDialog(activity, R.string.order_deal_info_getorder);

        OrderDealDismissClickListener da = new OrderDealDismissClickListener(this);

        // Shows the dialog so that getWindow can take the custom content view and its click
        // listeners, then dismisses it at the end so it is not visible on entry.
        grabDialog = new AlertDialog.Builder(this, R.style.dialog).setCancelable(true).create();
        grabDialog.show();
        Window window = grabDialog.getWindow();
        window.setContentView(R.layout.alertdialog_bg);

        window.findViewById(R.id.btn).setOnClickListener(da);
        window.findViewById(R.id.text).setOnClickListener(da);

        grabDialog.dismiss();
    }

    /**
     refresh 刷新订单view
     */
    private void refreshOrderView() {
        // Runs only after loadOrderFromBundle has stored a cache entry; with no order the screen
        // closes with a toast.
        if (currentOrder != null) {
            bindOrderInfo();
            searchDriveRoute();
        } else {
            finishWithToast(R.string.order_deal_get_order_null);
        }
    }

    /**
     init 返回按钮
     */
    private void initBackButton() {
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(this);
    }

    /**
     refresh 刷新订单
     */
    private void bindOrderInfo() {
        if (currentOrder != null) {
            // Uses 0.01 as the threshold, so a tip of 0 or a tiny rounding remainder keeps the tip
            // label hidden.
            if (currentOrder.getTip() >= 0.01) {
                tip_text.setVisibility(View.VISIBLE);
                tip_text.setText("小费" + currentOrder.getTip() + "元");
            } else {
                tip_text.setVisibility(View.GONE);
            }
            // An empty reason means the order can still be grabbed, so the button gets the grab
            // listener. Otherwise the reason text is shown on a disabled button.
            if (TextUtils.isEmpty(currentOrder.getReason())) {
                mGetOrderButton.setText(R.string.orderstate_needdelivery);
                mGetOrderButton.setOnClickListener(new OrderDealLocateClickListener(this));
            } else {
                showGrabStatus(currentOrder.getReason());
            }
            String orderDate;
            // A value of 200 selects the instant-service label. Any other value formats getOt() as
            // a date, multiplying by 1000 to turn seconds into milliseconds.
            if (currentOrder.getSt() == 200) {
                orderDate = resources.getString(R.string.order_deal_servetype_instant);
            } else {
                orderDate = DateUtils.formatDate(new Date(currentOrder.getOt() * 1000L));
            }

            order_type.setText(orderDate);
            // Appends the subsidy only when getSm() is positive; otherwise the bill shows the
            // price alone.
            mOrderBill.setText(currentOrder.getSm() > 0 ? currentOrder.getP() + "元+" + currentOrder.getSm() + "元补贴" : currentOrder.getP() + "元");

            mOrderID.setText(String.valueOf(currentOrder.getId()));

            // 类型: 0 起点, 3 省略的中间地址, 2 终点
            ArrayList<AddressItemBean> data = new ArrayList<>();
            // fda and mda each hold two strings: index 0 is the first text of the address row and
            // index 1 the second.
            data.add(new AddressItemBean(0, currentOrder.getFda()[0], currentOrder.getFda()[1], null, null, null));
            // The placeholder row is added only when getMdn() is above 1, so a single drop-off
            // shows just start and end.
            if (currentOrder.getMdn() > 1) {
                data.add(new AddressItemBean(3, "显示更多地址", null, null, new OrderDealAddressLineListener(this), null));
            }
            data.add(new AddressItemBean(2, currentOrder.getMda()[0], currentOrder.getMda()[1], null, null, null));
            addressLineView.setAddressItemBeanList(data);

            // A distance of exactly 0 hides the whole kilometre row instead of showing zero.
            if (currentOrder.getKm() == 0) {
                mOrderKilometerLl.setVisibility(View.GONE);
            } else {
                mOrderKilometerLl.setVisibility(View.VISIBLE);
                mKilometer.setText(currentOrder.getKm() + "公里");
            }

            String remark = currentOrder.getRk();

            if (TextUtils.isEmpty(remark)) {
                mRemark.setVisibility(View.GONE);
            } else {
                // Newlines are removed before display. The pattern then turns each 11-digit number
                // that starts with 1 and then 3 to 8 into a tel: link.
                remark = remark.replace("\n", "");
                mRemark.setText(remark);
                Pattern p = Pattern.compile("[1][345678][0-9]{9}");
                Linkify.addLinks(mRemark, p, "tel:");
            }

            // Only type 5 shows the underlined rule link and the price-detail block filled from
            // getPa(); every other type hides both.
            if (currentOrder.getT() == 5) {
                mMovingOrderRuleBtnTv.setVisibility(View.VISIBLE);
                mMovingOrderRuleBtnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mMovingOrderRuleBtnTv.getPaint().setAntiAlias(true);//抗锯齿
                mPriceDetailLl.setVisibility(View.VISIBLE);
                mOrderPriceDetailTv.setText(currentOrder.getPa());
            } else {
                mMovingOrderRuleBtnTv.setVisibility(View.GONE);
                mPriceDetailLl.setVisibility(View.GONE);
            }

            // Each tag is visible only when its flag equals exactly 1.
            if (currentOrder.getIv() == 1)
                tvTag1.setVisibility(View.VISIBLE);
            else
                tvTag1.setVisibility(View.GONE);

            if (currentOrder.getIc() == 1)
                tvTag2.setVisibility(View.VISIBLE);
            else
                tvTag2.setVisibility(View.GONE);

            // The car-type label is looked up by getCt() in CarTypes.CAR_TYPE_NAMES.
            tvCarType.setText(CarTypes.CAR_TYPE_NAMES.get(currentOrder.getCt()));
        }

    }

    /**
     init 解析intent
     */
    private void handleIntent() {

        // Puts the button back in its enabled, normal look before the order loads, so state left
        // from an earlier order is cleared.
        mGetOrderButton.setEnabled(true);
        mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_normal);

        Intent intent = getIntent();

        // A missing intent, missing extras or an empty orderNum closes the screen with no toast;
        // loadOrderFromBundle checks the bundle again and toasts on its own failures.
        if (intent != null && intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString("orderNum"))) {
            loadOrderFromBundle(intent.getExtras());
        } else {
            finish();
        }
    }

    /**
     search 开始搜索驾驶路线
     */
    private void searchDriveRoute() {
        // Clears earlier markers and overlays before a new search, so repeated refreshes do not
        // stack them.
        if (aMap != null) {
            aMap.clear();
        }

        if (currentOrder != null) {
            LatLonPoint start;
            LatLonPoint end;

            List<LatLonPoint> mPassedByPoints = new ArrayList<>();
            LocationInfo location = ConfigUtils.getLastLocation(context);
            // Without a last known location the pickup point is not added as a destination, the
            // list stays empty, and the toast below ends the search. With a location, the route
            // runs from the driver's position to the pickup point converted by CoordinateUtils.
            if (location == null) {
                start = CoordinateUtils.toLatLonPoint(context, currentOrder.getFp().get(0), currentOrder.getFp().get(1));
            } else {
                start = new LatLonPoint(location.getLatitude(), location.getLongitude());
                mPassedByPoints.add(CoordinateUtils.toLatLonPoint(context, currentOrder.getFp().get(0), currentOrder.getFp().get(1)));
            }
            if (mPassedByPoints.isEmpty()) {
                ToastUtils.showToastResource(R.string.order_deal_msg_route_observer_failure, activity);
                return;
            }
            RouteSearch.FromAndTo fromAndTo;
            RouteSearch.DriveRouteQuery routeQuery;
            // In this method the list holds at most one point, so the query goes from the start to
            // that point with no waypoints.
            if (mPassedByPoints.size() == 1) {
                fromAndTo = new RouteSearch.FromAndTo(start, mPassedByPoints.get(0));
                routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            } else {
                // The last point in the list becomes the destination, and any remaining points are
                // passed as waypoints.
                end = mPassedByPoints.remove(mPassedByPoints.size() - 1);
                fromAndTo = new RouteSearch.FromAndTo(start, end);
                routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, mPassedByPoints.size() == 1 ? null : mPassedByPoints, null, "");
            }

            // Runs asynchronously; the result goes to the DriveRouteSearchListener registered in
            // initMap, not back to this method.
            routeSearch.calculateDriveRouteAsyn(routeQuery);
        }


    }

    @OnClick(R.id.moving_order_rule_btn_tv)
    void clickMovingOrderRule() {
        // Builds the page address from the stored driver id, token, device id and version code.
        // WebViewActivity receives it under the "Url" extra with a translated title.
        String url = String.format("https://wap.freight.example/Huodong/turnkey_move?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s"
                , ConfigUtils.getConfig(this, ConfigKey.DRIVERID)
                , ConfigUtils.getConfig(this, ConfigKey.TOKEN)
                , ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID)
                , ConfigUtils.getConfig(context, ConfigKey.VER_CODE));
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("PAGE_TITLE", context.getResources().getString(R.string.translate_order));
        startActivity(intent);
    }

    /**
     * Adds a car marker at the last known location if there is one, then a start marker at the
     * pickup point, then one marker per entry in getMp(). Every entry except the last gets a
     * 1-based number and the last gets the end icon; for three entries that gives "1", "2" and the
     * end icon. All markers use zIndex 10, so they draw above lower layers.
     */
    public void addRouteMarkers() {
        LatLng currentPoint;
        MarkerOptions currentPointMk;

        LocationInfo myLocation = ConfigUtils.getLastLocation(this);
        if (myLocation != null) {
            currentPoint = new LatLng(
                    myLocation.getLatitude(),
                    myLocation.getLongitude());
            currentPointMk = new MarkerOptions().position(currentPoint).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.che)).zIndex(10f);
            aMap.addMarker(currentPointMk);
        }

        // The pickup coordinates go through CoordinateUtils, while the driver location above is
        // used as stored.
        LatLonPoint startLatLng = CoordinateUtils.toLatLonPoint(context, currentOrder.getFp().get(0), currentOrder.getFp().get(1));
        View viewStart = View.inflate(context, R.layout.view_location_through, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 30));
        viewStart.setLayoutParams(params);
        TextView tvIndex = (TextView) viewStart.findViewById(R.id.tv_index);
        tvIndex.setText("");
        viewStart.setBackgroundResource(R.drawable.icon_start);
        MarkerOptions mkStart = new MarkerOptions().position(AmapLatLngUtils.toLatLng(startLatLng))
                .icon(BitmapDescriptorFactory.fromView(viewStart)).zIndex(10f);
        aMap.addMarker(mkStart);

        for (int i = 0; i < currentOrder.getMp().size(); i++) {
            // Each entry is a latitude-then-longitude pair; index 0 is read as latitude and index
            // 1 as longitude.
            ArrayList<Double> size = currentOrder.getMp().get(i);
            double mLat = size.get(0);
            double mLng = size.get(1);

            MarkerOptions mk;

            if (i != currentOrder.getMp().size() - 1) {
                View viewThrough = View.inflate(context, R.layout.view_location_through, null);
                LinearLayout.LayoutParams paramsT = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 30));
                viewThrough.setLayoutParams(paramsT);
                TextView tvIndexT = (TextView) viewThrough.findViewById(R.id.tv_index);
                tvIndexT.setText((i + 1) + "");
                mk = new MarkerOptions().position(CoordinateUtils.toLatLng(context, mLat, mLng))
                        .icon(BitmapDescriptorFactory.fromView(viewThrough)).zIndex(10f);
            } else {
                View viewEnd = View.inflate(context, R.layout.view_location_through, null);
                LinearLayout.LayoutParams paramsE = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 30));
                viewEnd.setLayoutParams(paramsE);
                TextView tvIndexE = (TextView) viewEnd.findViewById(R.id.tv_index);
                tvIndexE.setText("");
                viewEnd.setBackgroundResource(R.drawable.icon_end);
                mk = new MarkerOptions().position(CoordinateUtils.toLatLng(context, mLat, mLng))
                        .icon(BitmapDescriptorFactory.fromView(viewEnd)).zIndex(10f);
            }
            aMap.addMarker(mk);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; the grab button and the rule link have their own
        // listeners.
        switch (v.getId()) {
            case R.id.order_deal_leftbar_barbutton:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the login check so that onDestroy's unregister always has a matching
        // register, even when the screen returns early.
        EventBus.getDefault().register(this);
        layoutInflater = LayoutInflater.from(context);
        // When checkLogin fails, the method returns before any layout, binding or map setup
        // happens.
        if (!checkLogin()) {
            return;
        }
        setContentView(R.layout.activity_waitlist_iteminfo);
        // Binding must come before initBackButton and everything after it, since they all use the
        // @BindView fields.
        ButterKnife.bind(this);
        activity = this;
        initBackButton();
        // The map and route search must be ready before handleIntent, because loading the order
        // calls searchDriveRoute.
        initMap(savedInstanceState);//初始化地图
        initGrabDialog();
        handleIntent();

        // Registered after the order is loaded, with this activity passed to the listener.
        aMap.setOnMapLoadedListener(new OrderDealMapLoadedListener(this));

        MobclickAgent.onEvent(this, "pagewaitList_page_detail");//统计
    }

    @Override
    protected void onDestroy() {
        // MapView needs its host activity to forward lifecycle calls; these overrides pass on
        // destroy, pause, resume and state saving.
        if (mapView != null) {
            mapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(AvailableOrderUpdateEventBean bean) {
        // Copies the pushed distance and expected time into the cached entry with the same id; ids
        // not in the cache are ignored.
        OrderInfoPushBean item = bean.getOrderInfoPushBean();
        OrderInfoPushBean mCountdownOrderInfo = OrderCache.findCountdownOrder(item.getId());
        if (mCountdownOrderInfo != null) {
            mCountdownOrderInfo.setDistance(item.getDistance());
            mCountdownOrderInfo.setExpectTime(item.getExpectTime());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        try {
            // Wrapped in try/catch so that a failure while hiding the zoom controls does not stop
            // route search from being set up.
            aMap.getUiSettings().setZoomControlsEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new DriveRouteSearchListener(this));
    }

    private void loadOrderFromBundle(Bundle extras) {
        if (extras == null) {
            showRestartFailure();
            return;
        }
        String orderId = extras.getString("orderNum");
        if (TextUtils.isEmpty(orderId)) {
            finishWithToast(R.string.orderstate_ordernum_failure);
            return;
        }
        // The order must already be in OrderCache; the intent carries only its id.
        CountdownOrderInfo item = OrderCache.findCountdownOrder(orderId);
        if (item == null) {
            finishWithToast(R.string.orderstate_ordernum_failure);
            return;
        }
        currentOrder = item;

        refreshOrderView();
    }

    /**
     * Created on the main thread, so FinishActivityTask runs there after its delay.
     */
    private Handler handler = new Handler();

    /**
     刷新抢单倒计时
     */
    @Subscribe
    public void onEventMainThread(OrderCountDownEventBean bean) {

        // Ignores ticks that arrive before views are bound or an order is loaded.
        if (currentOrder != null && mGetOrderButton != null) {
            if (TextUtils.isEmpty(currentOrder.getReason())) {
                // A positive getGrap_limit_time() takes priority and keeps the button disabled
                // while it counts; with a value of 5 the text reads (抢单5S). After that,
                // getSecond() drives the enabled countdown, and at zero or less the button shows
                // 抢单超时 and the screen closes 3000 ms later.
                if (currentOrder.getGrap_limit_time() > 0) {
                    countdownText = String.format("(抢单%dS)", currentOrder.getGrap_limit_time());
                    mGetOrderButton.setEnabled(false);
                    mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_pressed);
                } else {
                    if (currentOrder.getSecond() > 0) {
                        countdownText = String.format("(抢单%dS)", currentOrder.getSecond());
                        mGetOrderButton.setEnabled(true);
                        mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_normal);
                    } else {
                        countdownText = "抢单超时";
                        mGetOrderButton.setEnabled(false);
                        mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_pressed);
                        handler.postDelayed(new FinishActivityTask(this), 3000);
                    }
                }
                mGetOrderButton.setText(countdownText);
            } else {
                mGetOrderButton.setEnabled(false);
                mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_pressed);
                mGetOrderButton.setText(currentOrder.getReason());
            }
        }
    }

    private void finishWithToast(int resId) {
        // The toast uses the application context because this activity is already finishing.
        finish();
        ToastUtils.showToastResource(resId, getApplicationContext());
    }

    void showGrabStatus(String msg) {
        mGetOrderButton.setEnabled(false);
        mGetOrderButton.setText(msg);
        mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_pressed);
    }

    /*
    确认订单
     */
    final void showNoteDialog(CountdownOrderInfo noteItem, final CountdownOrderInfo item) {
        // Grabs at once when the screen is finishing or when the note order has no remark.
        // Otherwise it shows the remark and waits for confirm or cancel; noteItem supplies the
        // remark and item is the order passed on to be grabbed.
        if (isFinishing() || TextUtils.isEmpty(noteItem.getRk())) {
            grabOrder(item);
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.order_note_dialog);

        View btnConfirm = window.findViewById(R.id.btn_confirm);
        // The confirm listener gets both the order and the dialog, and the cancel listener gets
        // the dialog.
        btnConfirm.setOnClickListener(new ConfirmDialogListener(this, item, dialog));

        View btnCancel = window.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new DismissDialogListener(this, dialog));

        TextView editText = (TextView) window.findViewById(R.id.main_desc);
        editText.setText(noteItem.getRk());

    }

    @Subscribe
    public void onEventMainThread(CountdownOrderInfoUpdateEventBean bean) {
        // Only the second tag is refreshed from getIc(); all other fields keep what bindOrderInfo
        // set.
        if (currentOrder == null || tvTag2 == null) {
            return;
        }
        if (currentOrder.getIc() == 1)
            tvTag2.setVisibility(View.VISIBLE);
        else
            tvTag2.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEventMainThread(CancelOrderStateEventBean bean) {
        // Closes the screen when the cancelled order's id matches the one on display.
        if (currentOrder != null && bean.getOrderId().equals(currentOrder.getId())) {
            finish();
        }
    }

    void grabOrder(final CountdownOrderInfo item) {
        // The loading dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            loadingDialog11.show();
        }
        if (currentOrder == null) {
            finishWithToast(R.string.order_deal_get_order_null);
        }

        LocationInfo mLocationInfo = ConfigUtils.getLastLocation(context);
        // Defaults to 0, 0 when there is no last location; otherwise the location is converted
        // with CoordinateUtils.toBaiduLatLng before sending.
        double lat = 0, lng = 0;
        if (mLocationInfo != null) {
            com.baidu.mapapi.model.LatLng loc = CoordinateUtils.toBaiduLatLng(mLocationInfo.getLatitude(), mLocationInfo.getLongitude());
            lat = loc.latitude;
            lng = loc.longitude;
        }
        // Sends the current order's id and distance with 公里 appended, along with its expected time
        // and the constants shown. The result is delivered to GrabOrderCallback, which holds this
        // activity and item.
        DriverRequester.getInstance(context).grabOrder(new GrabOrderCallback(this, item), currentOrder.getId(), 2200, -1, lat, lng, "", currentOrder.getDistance() + "公里", currentOrder.getExpectTime(), 0L);

    }

    @Subscribe
    public void onEventMainThread(AvailableOrderPushEventBean bean) {
        // A push for the same order id also closes this screen.
        if (currentOrder != null && bean.getOrderId().equals(currentOrder.getId())) {
            finish();
        }
    }
}
