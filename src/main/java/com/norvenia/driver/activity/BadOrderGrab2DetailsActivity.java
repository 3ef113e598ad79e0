/*
 * Shows one order, passed in the intent extra "orderInfoBean", on a detail screen with a map,
 * sends an order state change for it, and plans a drive route to its pickup. onCreate binds the
 * views; only when checkLogin passes does it set up the map, the route search and the loading
 * dialog, check the order and fill the views from it. An order that is null or has an empty order
 * number ends the screen with a toast. The later methods read orderInfo, so they rely on that
 * check having passed. The MapView lifecycle calls are forwarded from the matching activity
 * callbacks.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norvenia.driver.utilsnew.AmapLatLngUtils;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.norvenia.driver.view.addsecond.DensityUtils;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.push.ToastUtils;
import app.util.CarTypes;
import app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class BadOrderGrab2DetailsActivity extends BaseActivity {
   @BindView(R.id.iv_back)
   ImageView ivBack;
   @BindView(R.id.rl_action_bar)
   RelativeLayout rlActionBar;
   @BindView(R.id.mapview)
   MapView mapview;
   @BindView(R.id.tv_tag1)
   TextView tvTag1;
   @BindView(R.id.tv_tag2)
   TextView tvTag2;
   @BindView(R.id.tv_car_type)
   TextView tvCarType;
   @BindView(R.id.tv_order_type)
   TextView tvOrderType;
   @BindView(R.id.tv_order_type2)
   TextView tvOrderType2;
   @BindView(R.id.tv_order_total_price)
   TextView tvOrderTotalPrice;
   @BindView(R.id.tv_ordernum)
   TextView tvOrdernum;
   @BindView(R.id.addressLineView)
   AddressLineView addressLineView;
   @BindView(R.id.tv_kilometer)
   TextView tvKilometer;
   @BindView(R.id.tv_notes)
   TextView tvNotes;
   @BindView(R.id.ll_notes)
   LinearLayout llNotes;
   @BindView(R.id.tv_order_price_details)
   TextView tvOrderPriceDetails;
   @BindView(R.id.btn_action)
   Button btnAction;
   /**
    * Drive-route search whose results go to the BadOrderRouteSearchListener set in onCreate, not
    * back to whoever calls planDriveRoute.
    */
   private RouteSearch routeSearch;
   /**
    * Set only after the intent order passes the null and order-number check; fillOrderDetails,
    * addMapMarkers and planDriveRoute use it without checking.
    */
   OrderInfoBean orderInfo;
   LoadingDialog progressDialog;
   /**
    * Created on the first showMoreDialog call and reused after that.
    */
   AlertDialog dialog;
   AMap aMap;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_bad_order_grab2_details);
      ButterKnife.bind(this);
      if(this.checkLogin()) {
         this.ivBack.setOnClickListener(new BadOrderGrab2BackListener(this));
         // MapView must receive onCreate with the saved state before getMap is called; the
         // lifecycle overrides below keep it in step with the activity.
         this.mapview.onCreate(savedInstanceState);
         this.aMap = this.mapview.getMap();

         // A failure while turning off the zoom buttons is printed and ignored, so the screen
         // still opens.
         try {
            this.aMap.getUiSettings().setZoomControlsEnabled(false);
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.routeSearch = new RouteSearch(this);
         this.routeSearch.setRouteSearchListener(new BadOrderRouteSearchListener(this));
         this.progressDialog = new LoadingDialog(this.context, R.string.order_deal_info_getorder);
         OrderInfoBean infoBean = (OrderInfoBean)this.getIntent().getExtras().getParcelable("orderInfoBean");
         // An order counts as usable only when it is non-null and has a non-empty order number;
         // anything else shows a toast and finishes the activity.
         if(infoBean != null && !TextUtils.isEmpty(infoBean.getOrderNum())) {
            this.orderInfo = infoBean;
            this.fillOrderDetails();
            // The map-loaded listener is registered only for a usable order, and only after the
            // views are filled.
            this.aMap.setOnMapLoadedListener(new BadOrderMapLoadedListener(this));
         } else {
            ToastUtils.showToastResource(R.string.orderstate_ordernum_failure, this.context);
            this.finish();
         }

      }
   }

   @Override
   protected void onDestroy() {
      if(this.mapview != null) {
         this.mapview.onDestroy();
      }

      // Unregisters from the default EventBus on every destroy, whether or not checkLogin passed.
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      super.onPause();
      this.mapview.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.mapview.onResume();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.mapview.onSaveInstanceState(outState);
   }

   private void fillOrderDetails() {
      // Enabled first so that a reason in the order can disable the button again further down.
      this.btnAction.setEnabled(true);
      // Order flags 2600 and 2800 get the second button background and every other flag gets the
      // first; a non-empty reason later replaces either with the third.
      if(this.orderInfo.getOrderFlag() != 2600 && this.orderInfo.getOrderFlag() != 2800) {
         this.btnAction.setBackgroundResource(R.drawable.bg_btn1);
      } else {
         this.btnAction.setBackgroundResource(R.drawable.bg_btn2);
      }

      // Order types 1 and 5 to 10 set a label and colour, and 8 and 9 share the same label; any
      // other type leaves tvOrderType2 as the layout defines it.
      switch(this.orderInfo.getOrderType()) {
      case 1:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#1390F4"));
         this.tvOrderType2.setText("拉货");
         break;
      case 5:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
         this.tvOrderType2.setText("搬家");
         break;
      case 6:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
         this.tvOrderType2.setText("日式搬家");
         break;
      case 7:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
         this.tvOrderType2.setText("企业搬迁");
         break;
      case 8:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
         this.tvOrderType2.setText("长途搬家");
         break;
      case 9:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
         this.tvOrderType2.setText("长途搬家");
         break;
      case 10:
         this.tvOrderType2.setBackgroundColor(Color.parseColor("#FAAD19"));
         this.tvOrderType2.setText("搬家小时工");
      }

      // Without a reason, the button offers delivery and gets the location click listener; with
      // one, it is disabled, shows the reason text and gets no listener here.
      if(TextUtils.isEmpty(this.orderInfo.getReason())) {
         this.btnAction.setText(R.string.orderstate_needdelivery);
         this.btnAction.setOnClickListener(new BadOrderLocationClickListener(this));
      } else {
         this.btnAction.setEnabled(false);
         this.btnAction.setText(this.orderInfo.getReason());
         this.btnAction.setBackgroundResource(R.drawable.bg_btn3);
      }

      String transTime;
      // Serve type 200 shows the instant text; otherwise transTime is taken as seconds and
      // multiplied by 1000 for Date, so 90 becomes 90000 milliseconds.
      if(this.orderInfo.getServeType() == 200) {
         transTime = this.resources.getString(R.string.order_deal_servetype_instant);
      } else {
         transTime = DateUtils.formatDate(new Date(this.orderInfo.getTransTime() * 1000L));
      }

      this.tvOrderType.setText(transTime);
      this.tvOrderTotalPrice.setText(this.orderInfo.getBillMoney() + "元");
      this.tvOrdernum.setText(this.orderInfo.getOrderId());
      ArrayList addressItems = new ArrayList();
      // The pickup row uses item type 0 and reads entries 0 and 1 of the pickup address list as
      // its main and secondary lines, so that array needs at least two entries.
      addressItems.add(new AddressItemBean(0, this.orderInfo.getPickupAddressList()[0], this.orderInfo.getPickupAddressList()[1], this.orderInfo.getStart_stairs_num() + "层无电梯搬运", null, null));

      // Each delivery row is type 1 except the last, which is type 2; with three deliveries the
      // types are 1, 1, 2, and a single delivery is type 2.
      for(int i = 0; i < this.orderInfo.getDeliver().size(); ++i) {
         AddressItemBean addressItem = new AddressItemBean(i >= this.orderInfo.getDeliver().size() - 1?2:1, ((DeliverInfo)this.orderInfo.getDeliver().get(i)).getDeliverAddressMain(), ((DeliverInfo)this.orderInfo.getDeliver().get(i)).getDeliverAddressVice(), ((DeliverInfo)this.orderInfo.getDeliver().get(i)).getStairs_num() + "层无电梯搬运", null, null);
         addressItems.add(addressItem);
      }

      this.addressLineView.setAddressItemBeanList(addressItems);
      this.tvKilometer.setText(this.orderInfo.getKilometer() + "公里");
      String notes = this.orderInfo.getRemark();
      if(TextUtils.isEmpty(notes)) {
         this.llNotes.setVisibility(8);
      } else {
         this.llNotes.setVisibility(0);
         // Line breaks are removed before linking, so the notes show as one line.
         notes = notes.replace("\n", "");
         this.tvNotes.setText(notes);
         // Matches 11-digit runs that start with 1 and have 3 to 8 as the second digit; each match
         // becomes a link with the tel: prefix.
         Pattern p = Pattern.compile("[1][345678][0-9]{9}");
         Linkify.addLinks(this.tvNotes, p, "tel:");
      }

      this.tvOrderPriceDetails.setText(this.orderInfo.getBill_info().getPricestr());
      // Each tag view is shown only when its flag equals exactly 1.
      if(this.orderInfo.getUserIsVipLevel() == 1) {
         this.tvTag1.setVisibility(0);
      } else {
         this.tvTag1.setVisibility(8);
      }

      if(this.orderInfo.getUserIsFavoite() == 1) {
         this.tvTag2.setVisibility(0);
      } else {
         this.tvTag2.setVisibility(8);
      }

      // The car type string is parsed as an int and used as the key into CAR_TYPE_NAMES; a
      // non-numeric value makes Integer.parseInt throw NumberFormatException.
      this.tvCarType.setText(CarTypes.CAR_TYPE_NAMES.get(Integer.valueOf(Integer.parseInt(this.orderInfo.getCarType()))));
   }

   /**
    * Reuses one dialog but sets its content view and both click listeners after every show, so the
    * layout is rebuilt on each call.
    */
   final void showMoreDialog() {
      if(this.dialog == null) {
         this.dialog = (new android.app.AlertDialog.Builder(this, R.style.dialog)).setCancelable(true).create();
      }

      this.dialog.show();
      Window window2 = this.dialog.getWindow();
      window2.setContentView(R.layout.alertdialog_bg);
      window2.findViewById(R.id.btn).setOnClickListener(new BadOrderGrab2DetailsDismissClick(this));
      window2.findViewById(R.id.text).setOnClickListener(new BadOrderGrab2DetailsCloseClick(this));
   }

   /**
    * Adds a car marker only when a last location is stored, then one pickup marker, then one
    * marker per delivery, all at z-index 10. The car position is used as stored, while order
    * coordinates pass through CoordinateUtils first.
    */
   final void addMapMarkers() {
      LocationInfo locationInfo = ConfigUtils.getLastLocation(this);
      MarkerOptions markerOption;
      LatLng carPoint;
      if(locationInfo != null) {
         carPoint = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
         markerOption = (new MarkerOptions()).position(carPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.che)).zIndex(10.0F);
         this.aMap.addMarker(markerOption);
      }

      LatLonPoint pickupPoint = CoordinateUtils.toLatLonPoint(this.context, Double.parseDouble(this.orderInfo.getPickupAddressLat()), Double.parseDouble(this.orderInfo.getPickupAddressLng()));
      View view = View.inflate(this.context, R.layout.view_location_through, null);
      view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this.context, 30.0F), DensityUtils.dp2px(this.context, 30.0F)));
      TextView markerPoint = (TextView)view.findViewById(R.id.tv_index);
      // The pickup marker carries no number; its start icon comes from the view background.
      markerPoint.setText("");
      view.setBackgroundResource(R.drawable.icon_start);
      markerOption = (new MarkerOptions()).position(AmapLatLngUtils.toLatLng(pickupPoint)).icon(BitmapDescriptorFactory.fromView(view)).zIndex(10.0F);
      this.aMap.addMarker(markerOption);

      for(int views = 0; views < this.orderInfo.getDeliver().size(); ++views) {
         DeliverInfo deliverInfo = (DeliverInfo)this.orderInfo.getDeliver().get(views);
         double dLatitude = Double.parseDouble(deliverInfo.getDeliverAddressLat());
         double dLongitude = Double.parseDouble(deliverInfo.getDeliverAddressLng());
         // Intermediate stops are numbered from 1, and the last stop is blank with the end icon:
         // three deliveries give 1, 2 and an end marker.
         if(views != this.orderInfo.getDeliver().size() - 1) {
            View view1 = View.inflate(this.context, R.layout.view_location_through, null);
            view1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this.context, 30.0F), DensityUtils.dp2px(this.context, 30.0F)));
            TextView markerOption1 = (TextView)view1.findViewById(R.id.tv_index);
            markerOption1.setText(views + 1 + "");
            markerOption = (new MarkerOptions()).position(CoordinateUtils.toLatLng(this.context, dLatitude, dLongitude)).icon(BitmapDescriptorFactory.fromView(view1)).zIndex(10.0F);
         } else {
            View view2 = View.inflate(this.context, R.layout.view_location_through, null);
            view2.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this.context, 30.0F), DensityUtils.dp2px(this.context, 30.0F)));
            TextView markerOption2 = (TextView)view2.findViewById(R.id.tv_index);
            markerOption2.setText("");
            view2.setBackgroundResource(R.drawable.icon_end);
            markerOption = (new MarkerOptions()).position(CoordinateUtils.toLatLng(this.context, dLatitude, dLongitude)).icon(BitmapDescriptorFactory.fromView(view2)).zIndex(10.0F);
         }

         this.aMap.addMarker(markerOption);
      }

   }

   /**
    * Builds a drive route from the car to the pickup. With no stored location the waypoint list
    * stays empty, so a failure toast appears and no search runs. With a location the list holds
    * only the pickup, so the size-1 branch routes from the car to the pickup and passes no
    * waypoints.
    */
   final void planDriveRoute() {
      List viaPointList = new ArrayList();
      LatLonPoint startPoint;
      LocationInfo location = ConfigUtils.getLastLocation(this.context);
      if(location == null) {
         startPoint = CoordinateUtils.toLatLonPoint(this.context, Double.parseDouble(this.orderInfo.getPickupAddressLat()), Double.parseDouble(this.orderInfo.getPickupAddressLng()));
      } else {
         startPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
         viaPointList.add(CoordinateUtils.toLatLonPoint(this.context, Double.parseDouble(this.orderInfo.getPickupAddressLat()), Double.parseDouble(this.orderInfo.getPickupAddressLng())));
      }

      if(!viaPointList.isEmpty()) {
         RouteSearch.FromAndTo fromAndTo;
         if(viaPointList.size() == 1) {
            fromAndTo = new RouteSearch.FromAndTo(startPoint, (LatLonPoint)viaPointList.get(0));
         } else {
            LatLonPoint endPoint = (LatLonPoint)viaPointList.remove(viaPointList.size() - 1);
            fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
         }

         RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, viaPointList.size() == 1?null:viaPointList, null, "");
         // Asynchronous: the result arrives in the route search listener set in onCreate.
         this.routeSearch.calculateDriveRouteAsyn(query);
      } else {
         ToastUtils.showToastResource(R.string.order_deal_msg_route_observer_failure, this.context);
      }
   }

   /**
    * Builds a new dialog on each call; both buttons get that dialog, the confirm button also gets
    * the order, and the content shows the order remark or, when it is empty, a default prompt.
    */
   final void showGrabOrderDialog(OrderInfoBean orderInfo) {
      AlertDialog dialog = (new android.app.AlertDialog.Builder(this.context, R.style.dialog)).setCancelable(true).create();
      dialog.show();
      Window dw = dialog.getWindow();
      dw.setContentView(R.layout.dialog_grab_order_confrim);
      dw.findViewById(R.id.btn_ok).setOnClickListener(new BadOrderGrabConfirmClick(this, orderInfo, dialog));
      dw.findViewById(R.id.btn_cancel).setOnClickListener(new BadOrderGrabCancelDialogClick(this, dialog));
      if(!TextUtils.isEmpty(orderInfo.getRemark())) {
         ((TextView)dw.findViewById(R.id.tv_content)).setText(orderInfo.getRemark());
      } else {
         ((TextView)dw.findViewById(R.id.tv_content)).setText("请确认好订单信息\n" + "抢单后请及时联系客户");
      }

   }

   void requestGrabOrder(OrderInfoBean bean) {
      if(!this.isFinishing()) {
         // The loading dialog is shown only while the activity is not finishing.
         this.progressDialog.show();
      }

      if(bean == null) {
         ToastUtils.showToastResource(R.string.order_deal_get_order_null, this.getApplicationContext());
         this.finish();
         return;
      }

      LocationInfo location = ConfigUtils.getLastLocation(this.context);
      // With no stored location, the request is sent with latitude and longitude 0.0.
      double lat = 0.0D;
      double lng = 0.0D;
      if(location != null) {
         // The stored location is converted to Baidu coordinates before it is sent.
         com.baidu.mapapi.model.LatLng point = CoordinateUtils.toBaiduLatLng(location.getLatitude(), location.getLongitude());
         lat = point.latitude;
         lng = point.longitude;
      }

      // The outcome is handled by BadOrderGrabExecuteCallback, which receives this activity and
      // the order.
      DriverRequester.getInstance(this.context).changeOrderState(new BadOrderGrabExecuteCallback(this, bean), bean.getOrderId(), 3000, 1, lat, lng, "", null, 0, 0L);
   }

   /**
    * Puts the button into the same disabled state that fillOrderDetails uses for an order carrying
    * a reason.
    */
   void showActionReason(String msg) {
      this.btnAction.setEnabled(false);
      this.btnAction.setText(msg);
      this.btnAction.setBackgroundResource(R.drawable.bg_btn3);
   }
}
