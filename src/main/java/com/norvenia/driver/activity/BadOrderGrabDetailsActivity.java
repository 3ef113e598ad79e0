/*
 * Shows a single order's details on a map screen and lets the driver grab it. The order arrives as
 * a Parcelable in the launching intent and is kept in a static field that the rendering, routing,
 * marker and grab methods all read. Rendering fills in text views and an address line, then asks a
 * RouteSearch for a driving route that is delivered asynchronously to a separate listener. The
 * grab button and remark dialog route through listener classes back into showRemarkDialog and
 * grabOrder, which posts the request with the driver's last location. The map needs onCreate to
 * run before any order is rendered, and the loading dialog must exist before a grab.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.controller.activity.WebViewActivity;
import com.norvenia.driver.utilsnew.AmapLatLngUtils;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.norvenia.driver.view.addsecond.DensityUtils;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.push.ToastUtils;
import app.util.CarTypes;
import app.util.DateUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class BadOrderGrabDetailsActivity extends BaseActivity {
    /**
     * Static, so it outlives this activity instance and is shared with any other instance; set
     * only by loadOrderFromBundle and read by renderOrder, bindOrderDetails, planRoute,
     * addMapMarkers and grabOrder.
     */
    static OrderInfoBean currentOrder;
    @BindView(R.id.order_deal_leftbar_barbutton) ImageView mBackBtn;
    @BindView(R.id.orderinfo_remark) TextView mRemark;
    @BindView(R.id.order_bill) TextView mOrderBill;
    @BindView(R.id.orderinfo_item_kilometer) TextView mKilometer;
    @BindView(R.id.orderinfo_ordernum) TextView mOrderID;
    @BindView(R.id.button_graborder) Button mGetOrderButton;
    @BindView(R.id.order_type) TextView order_type;
    @BindView(R.id.tip_text) TextView tip_text;

    @BindView(R.id.order_kilometer_ll) LinearLayout mOrderKilometerLl;
    @BindView(R.id.order_price_detail_tv) TextView mOrderPriceDetailTv;
    @BindView(R.id.moving_order_rule_btn_tv) TextView mMovingOrderRuleBtnTv;
    @BindView(R.id.price_detail_ll) LinearLayout mPriceDetailLl;
    @BindView(R.id.tv_tag1) TextView tvTag1;
    @BindView(R.id.tv_tag2) TextView tvTag2;
    @BindView(R.id.tv_car_type) TextView tvCarType;
    @BindView(R.id.addressLineView) AddressLineView addressLineView;

    AMap aMap;
    private MapView mapView;
    Activity activity;
    /**
     * Created in showGrabSuccessDialog during onCreate and shown by grabOrder, so grabOrder
     * depends on that setup step having run.
     */
    LoadingDialog loadingDialog2;
    private LayoutInflater layoutInflater;

    /**
     * Created in initMap; route results do not come back here but go to
     * BadOrderRouteSearchListener2.
     */
    private RouteSearch routeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutInflater = LayoutInflater.from(context);

        // All setup is skipped when the login check fails, which leaves the bound views, aMap and
        // routeSearch unset.
        if (super.checkLogin()) {
            setContentView(R.layout.activity_bad_order_grab_details);
            ButterKnife.bind(this);
            activity = this;
            //初始化头部返回按钮
            initBackButton();
            // initMap has to run before the map-loaded listener below, because it is what assigns
            // aMap and routeSearch.
            initMap(savedInstanceState);
            showGrabSuccessDialog();
            // May finish the activity on a bad bundle; for a valid order it renders immediately,
            // and the listener below renders again once the map has loaded.
            loadOrderFromBundle(getIntent().getExtras());
            // Re-rendering after the map has loaded repeats the binding and route planning with
            // the map fully ready; planRoute clears the map first, so the second pass does not
            // stack overlays.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    renderOrder();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle callback is forwarded to the MapView, which the map library requires in
        // order to manage its own rendering resources.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // setIntent makes getIntent return the new intent, so a second order delivered to this
            // instance replaces currentOrder and is rendered again.
            setIntent(intent);
            loadOrderFromBundle(getIntent().getExtras());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that onCreate later passes to initMap, where
        // mapView.onCreate restores it.
        mapView.onSaveInstanceState(outState);

    }

    /**
     * 灰色弹窗
     */
    AlertDialog dialog;

    /**
     * Besides building the grab-success dialog with its two dismiss listeners, this creates
     * loadingDialog2, which grabOrder shows later; the dialog is shown and then dismissed within
     * this same call.
     */
    private void showGrabSuccessDialog() {
        loadingDialog2 = new LoadingDialog(activity, R.string.order_deal_info_getorder);
        BadOrderGrabDetailsDialogDismissClickListener dismissListener = new BadOrderGrabDetailsDialogDismissClickListener(this);
        dialog = new AlertDialog.Builder(this, R.style.dialog).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alertdialog_bg);
        TextView tvContext = (TextView) window.findViewById(R.id.tv_context);
        tvContext.setText("抢单成功，请前往当前订单查看。");
        window.findViewById(R.id.btn).setOnClickListener(dismissListener);
        window.findViewById(R.id.text).setOnClickListener(dismissListener);
        dialog.dismiss();
    }

    /**
     * 描绘订单
     */
    private void renderOrder() {
        // Called from both loadOrderFromBundle and onMapLoaded; a missing order closes the screen
        // with a toast.
        if (null != currentOrder) {
            bindOrderDetails();
            planRoute();
        } else {
            finishWithToast(R.string.order_deal_get_order_null);
        }
    }

    /**
     * 初始化头部返回按钮
     */
    private void initBackButton() {
        // The back button is forced visible and closes the activity through
        // FinishActivityClickListener.
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(new FinishActivityClickListener(this));
    }

    /**
     * 将订单信息展示出来
     */
    private void bindOrderDetails() {
        if (currentOrder != null) {//订单不为空绑定信息
            // The tip line is shown only when bill info exists and its tip description is
            // non-empty; otherwise it is hidden.
            if(currentOrder.getBill_info() != null ){
                if(!StringUtils.isEmpty(currentOrder.getBill_info().getBillTipDesc())){
                    tip_text.setVisibility(View.VISIBLE);
                    tip_text.setText(currentOrder.getBill_info().getBillTipDesc());
                }else{
                    tip_text.setVisibility(View.GONE);
                }

            }else{
                tip_text.setVisibility(View.GONE);
            }

            //绑定按钮点击事件
            mGetOrderButton.setText(R.string.orderstate_needdelivery);
            mGetOrderButton.setOnClickListener(new BadOrderGrabDetailsActionClickListener(this));
            //绑定订单类型
            String transTime = currentOrder.getServeType() == 200
                    ? resources.getString(R.string.order_deal_servetype_instant)
                    : DateUtils.formatDate(new Date(currentOrder.getTransTime() * 1000L));
            order_type.setText(transTime);
            //订单计费 +价值报备相关
            //和绑定价值报备相关
            if (currentOrder.getBill_info() != null && !StringUtils.isEmpty(currentOrder.getBill_info().getOrderBill())) {
                mOrderBill.setText(currentOrder.getBill_info().getOrderBill() + (currentOrder.getValueNb() == 0 ? "" : "+" + currentOrder.getValueNb() + "摩范币"));
            } else {
                mOrderBill.setText(currentOrder.getOrderBill() + (currentOrder.getValueNb() == 0 ? "" : "+" + currentOrder.getValueNb() + "摩范币"));
            }
            //绑定订单编号
            mOrderID.setText(String.valueOf(currentOrder.getOrderId()));

            //记录地址信息集合
            ArrayList<AddressItemBean> addressItemBeanList=new ArrayList<>();
            //绑定起始地址

            addressItemBeanList.add(new AddressItemBean(0,
                    currentOrder.getPickupAddressList()[0], currentOrder.getPickupAddressList()[1],null,null,null));

            //绑定途经地址与终点地址
            for (int deliverLong = 0; deliverLong < currentOrder.getDeliver().size(); deliverLong++) {
                AddressItemBean addressItemBean=new AddressItemBean(deliverLong< currentOrder.getDeliver().size()-1?1: 2,
                        currentOrder.getDeliver().get(deliverLong).getDeliverAddressMain(),currentOrder.getDeliver().get(deliverLong).getDeliverAddressVice(),null,
                        null,null);
                addressItemBeanList.add(addressItemBean);
            }
            //填充地址
            addressLineView.setAddressItemBeanList(addressItemBeanList);
            //绑定公里数
            if (TextUtils.isEmpty(currentOrder.getKilometer())) {
                mOrderKilometerLl.setVisibility(View.GONE);
            } else {
                mOrderKilometerLl.setVisibility(View.VISIBLE);
                mKilometer.setText(currentOrder.getKilometer());
            }

            //绑定备注
            String remark = currentOrder.getRemark();
            if (TextUtils.isEmpty(remark)) {
                mRemark.setVisibility(View.GONE);
            } else {
                // Line breaks are removed before linkifying; any 11-digit run that starts with 1
                // followed by 3 to 8, such as 13812345678, becomes a tel: link.
                remark = remark.replace("\n", "");
                mRemark.setText(remark);
                Pattern pattern = Pattern.compile("[1][345678][0-9]{9}");
                Linkify.addLinks(mRemark, pattern, "tel:");

            }

            //订单规则与计费详情
            if (currentOrder.getOrderType() == 5) {
                mMovingOrderRuleBtnTv.setVisibility(View.VISIBLE);
                mMovingOrderRuleBtnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mMovingOrderRuleBtnTv.getPaint().setAntiAlias(true);

                mPriceDetailLl.setVisibility(View.VISIBLE);
                mOrderPriceDetailTv.setText(currentOrder.getPricestr());

            } else {
                mMovingOrderRuleBtnTv.setVisibility(View.GONE);
                mPriceDetailLl.setVisibility(View.GONE);
            }

            //用户标签
            if (currentOrder.getUserIsVipLevel() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
            } else
                tvTag1.setVisibility(View.GONE);
            if (currentOrder.getUserIsFavoite() == 1) {
                tvTag2.setVisibility(View.VISIBLE);
            } else
                tvTag2.setVisibility(View.GONE);

            //车型
            tvCarType.setText(CarTypes.CAR_TYPE_NAMES.get(Integer.parseInt(currentOrder.getCarType())));
        }
    }

    /**
     * 规划抢单后路线信息
     */
    private void planRoute() {
        // Clearing first removes markers and routes from any earlier render, since this method
        // runs on every renderOrder call.
        if (aMap!=null){
            aMap.clear();
        }

        if (currentOrder == null) {
            return;
        }
        List<LatLonPoint> throughPoints = new ArrayList<>();

        LatLonPoint startPoint=null;
        // With a known last location, the route starts at the driver and goes to the pickup point;
        // without one, the start is the pickup and the list stays empty, so the empty check below
        // shows a route-failure toast and returns.
        LocationInfo myLocationInfo = ConfigUtils.getLastLocation(context);
        if (myLocationInfo==null){
            startPoint = CoordinateUtils.toLatLonPoint(context,
                    Double.parseDouble(currentOrder.getPickupAddressLat()),
                    Double.parseDouble(currentOrder.getPickupAddressLng()));
        }else{
            startPoint = new LatLonPoint(myLocationInfo.getLatitude(), myLocationInfo.getLongitude());
            throughPoints.add(
                    CoordinateUtils.toLatLonPoint(context,
                            Double.parseDouble(currentOrder.getPickupAddressLat()),
                            Double.parseDouble(currentOrder.getPickupAddressLng())));
        }

        if (throughPoints.isEmpty()) {
            ToastUtils.showToastResource(R.string.order_deal_msg_route_observer_failure, activity);
            return;
        }
        RouteSearch.FromAndTo fromAndTo;

        // With a single point, the route runs from the start to that point, which is the
        // driver-to-pickup leg.
        if (throughPoints.size() == 1) {
            fromAndTo = new RouteSearch.FromAndTo(startPoint, throughPoints.get(0));
        } else {
            LatLonPoint destPoint = throughPoints.remove(throughPoints.size() - 1);
            fromAndTo = new RouteSearch.FromAndTo(startPoint, destPoint);
        }

        // Route mode 0 with no waypoints when the list holds one point; the call returns at once,
        // and the result arrives at the listener set in initMap.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                throughPoints.size() == 1 ? null : throughPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @OnClick(R.id.moving_order_rule_btn_tv)
    void clickMovingOrderRule() {
        // Builds the rule page address from four stored config values (driver id, token, device id
        // and version code) passed as query parameters, then opens it in WebViewActivity with a
        // fixed title.
        String url = String.format("https://wap.driver-portal.example/Huodong/turnkey_move?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s", ConfigUtils.getConfig(this, ConfigKey.DRIVERID), ConfigUtils.getConfig(this, ConfigKey.TOKEN), ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID), ConfigUtils.getConfig(context, ConfigKey.VER_CODE));

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("PAGE_TITLE", context.getResources().getString(R.string.translate_order));
        this.startActivity(intent);

    }

    /**
     * 将所需的marker导入
     */
    public void addMapMarkers() {
        // Adds a car icon at the last known location if there is one, a start icon at the pickup
        // point, numbered icons for waypoints and an end icon for the last delivery, e.g. three
        // deliveries give markers "1", "2" and the end icon.
        LocationInfo locationInfo = ConfigUtils.getLastLocation(this);

        if (locationInfo!=null){
            LatLng latLng=new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude()) ;
            MarkerOptions mc = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.che)).zIndex(10);
            aMap.addMarker(mc);
        }

        // The pickup coordinates go through CoordinateUtils and then AmapLatLngUtils to get the
        // LatLng type the marker needs.
        LatLonPoint front = CoordinateUtils.toLatLonPoint(
                context,
                Double.parseDouble(currentOrder.getPickupAddressLat()),
                Double.parseDouble(currentOrder.getPickupAddressLng()));

        // Each icon is a 30dp square view inflated from a layout and rendered into a bitmap by
        // fromView; the start and end icons clear the index text and use a background image
        // instead.
        View viewLocationFront = View.inflate(context, R.layout.view_location_through, null);
        viewLocationFront.setLayoutParams(new LinearLayout.LayoutParams(
                DensityUtils.dp2px(context, 30),
                DensityUtils.dp2px(context, 30)));

        TextView tvIndexFront = (TextView) viewLocationFront.findViewById(R.id.tv_index);
        tvIndexFront.setText("");
        viewLocationFront.setBackgroundResource(R.drawable.icon_start);

        MarkerOptions front_co = new MarkerOptions()
                .position(AmapLatLngUtils.toLatLng(front))
                .icon(BitmapDescriptorFactory.fromView(viewLocationFront))
                .zIndex(10);
        aMap.addMarker(front_co);
        //绑定途经地址与终点地址
        for (int i = 0; i < currentOrder.getDeliver().size(); i++) {
            DeliverInfo item = currentOrder.getDeliver().get(i);

            double lat = Double.parseDouble(item.getDeliverAddressLat()),
                    lng = Double.parseDouble(item.getDeliverAddressLng());
            if (i != currentOrder.getDeliver().size() - 1) { //途径地
                //添加图标
                View viewLocationThrough = View.inflate(context, R.layout.view_location_through, null);
                viewLocationThrough.setLayoutParams(new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(context, 30),
                        DensityUtils.dp2px(context, 30)));

                TextView tvIndexThrough = (TextView) viewLocationThrough.findViewById(R.id.tv_index);
                tvIndexThrough.setText((i + 1) + "");

                MarkerOptions through = new MarkerOptions()
                        .position(CoordinateUtils.toAmapLatLng(context, lat, lng))
                        .icon(BitmapDescriptorFactory.fromView(viewLocationThrough))
                        .zIndex(10);
                aMap.addMarker(through);
            } else { // 终点
                //添加图标
                View viewLocationEnd = View.inflate(context, R.layout.view_location_through, null);
                viewLocationEnd.setLayoutParams(new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(context, 30),
                        DensityUtils.dp2px(context, 30)));

                TextView tvIndexEnd = (TextView) viewLocationEnd.findViewById(R.id.tv_index);
                tvIndexEnd.setText("");
                viewLocationEnd.setBackgroundResource(R.drawable.icon_end);

                MarkerOptions end = new MarkerOptions()
                        .position(CoordinateUtils.toAmapLatLng(context, lat, lng))
                        .icon(BitmapDescriptorFactory.fromView(viewLocationEnd))
                        .zIndex(10);
                aMap.addMarker(end);
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // The map is looked up directly rather than through ButterKnife, and mapView.onCreate must
        // run before getMap and before any other use of the map.
        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();//初始化地图控制器对象
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The listener receives this activity, so route results can be drawn on this screen's map.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new BadOrderRouteSearchListener2(this));
    }

    /**
     * 接收从上一个页面传递过来的订单信息
     * @param bundle
     */
    private void loadOrderFromBundle(Bundle bundle) {
        // A missing bundle closes the screen with the restart-failure toast.
        if (bundle == null) {
            finishWithRestartFailure();
            return;
        }

        OrderInfoBean order = bundle.getParcelable("orderInfoBean");
        // An order counts as valid only if it is present and has a non-empty order number;
        // otherwise currentOrder keeps its previous value and the screen closes.
        if (order == null || TextUtils.isEmpty(order.getOrderNum())) {
            finishWithToast(R.string.orderstate_ordernum_failure);
            return;
        }

        currentOrder = order;
        renderOrder();
    }

    /**
     * 提示restart掉了，关闭页面
     */
    private void finishWithRestartFailure() {
        finishWithToast(R.string.orderstate_restart_failure);
    }

    void setGrabButtonPressed(String info) {
        // Disables the button and switches it to the pressed background, so it can't be tapped
        // again while it shows the given text.
        mGetOrderButton.setEnabled(false);
        mGetOrderButton.setText(info);
        mGetOrderButton.setBackgroundResource(R.drawable.order_recbutton_bg_pressed);
    }

    private void finishWithToast(int info) {
        // The toast uses the application context, which outlives this activity after finish().
        finish();
        ToastUtils.showToastResource(info, getApplicationContext());
    }

    ////////////////////////////////////////////////////////////

    /**
     * 有备注时先弹框提醒，否则直接抢单
     *
     * @param orderInfo
     */
    void showRemarkDialog(OrderInfoBean orderInfo) {
        // A non-empty remark opens a confirm/cancel dialog that shows the remark, and confirming
        // goes through BadOrderGrabDetailsConfirmClickListener; with no remark the grab is sent at
        // once.
        if (TextUtils.isEmpty(orderInfo.getRemark()) == false) {
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                    .setCancelable(true)
                    .create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.order_note_dialog);
            window.findViewById(R.id.btn_confirm).setOnClickListener(
                    new BadOrderGrabDetailsConfirmClickListener(this, orderInfo, dialog)
            );
            window.findViewById(R.id.btn_cancel).setOnClickListener(
                    new DismissDialogListener(this, dialog)
            );
            final TextView tvOrderNote = (TextView) window.findViewById(R.id.main_desc);
            tvOrderNote.setText(orderInfo.getRemark());
        } else {
            grabOrder(orderInfo);
        }
    }

    /**
     * 发送到服务器抢单
     *
     * @param orderBean
     */
    void grabOrder(OrderInfoBean orderBean) {
        // The loading dialog is shown only while the activity is not finishing, since a dialog
        // cannot be attached to a window that is going away.
        if (!isFinishing()) {
            loadingDialog2.show();
        }

        if(currentOrder==null){
            finishWithToast(R.string.order_deal_get_order_null);
        }

        LocationInfo locationActive = ConfigUtils.getLastLocation(context);
        // The last location is converted to Baidu coordinates before it is sent with the grab
        // request. Without a location, 0, 0 is sent.
        double lat = 0.0D;
        double lng = 0.0D;
        if (locationActive != null) {
            com.baidu.mapapi.model.LatLng latLng_Baidu =
                    CoordinateUtils.toBaiduLatLng(locationActive.getLatitude(), locationActive.getLongitude());
            lat = latLng_Baidu.latitude;
            lng = latLng_Baidu.longitude;
        }
        // The result comes back to BadOrderGrabCallback together with the order bean; the driver
        // position sent is the converted last location, or 0, 0 when none is known.
        DriverRequester.getInstance(context).grabOrder(
                new BadOrderGrabCallback(this, orderBean),
                orderBean.getOrderId(), 3000, 1,
                lat, lng, "", null, 0, 0l);
    }
}
