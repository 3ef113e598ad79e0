/*
 * Shows one grabbable order from OrderCache on an AMap map and lets the driver grab or accept it
 * while its countdown runs. onCreate reads the order number from the intent extras, looks the
 * order up in OrderCache, stores it in the static currentOrder and fills the views through
 * refreshViews. EventBus events keep the screen current: countdown ticks re-read the cache and
 * relabel the action button, and cancel or push events for the same order id close the screen.
 * Update events copy distance and expected time into the cached order, which grabOrder later sends
 * through DriverRequester with callback objects that receive this activity.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.norvenia.driver.bean.CountdownOrderInfoUpdateEventBean;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoPushBean;
import com.norvenia.driver.bean.event.AvailableOrderPushEventBean;
import com.norvenia.driver.bean.event.AvailableOrderUpdateEventBean;
import com.norvenia.driver.bean.event.CancelOrderStateEventBean;
import com.norvenia.driver.bean.event.OrderCountDownEventBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.utilsnew.AmapLatLngUtils;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.norvenia.driver.view.addsecond.DensityUtils;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import org.greenrobot.eventbus.Subscribe;

import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import org.greenrobot.eventbus.EventBus;
import app.order.OrderCache;
import app.push.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import app.util.CarTypes;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class GrabOrderDetailsActivity extends BaseActivity {
	/**
	 * Passed as the third argument of requestGrabOrderNow when getIsd() is not 0.
	 */
	private final int REQUEST_CODE_GRAB_SUCCESS = 3000;

	/**
	 * Taken from the "orderNum" extra and used again on every countdown tick to re-read the order
	 * from OrderCache.
	 */
	private String orderNum;

	@BindView(R.id.iv_back)
	ImageView ivBack;

	@BindView(R.id.mapview)
	MapView mapview;

	@BindView(R.id.rl_action_bar)
	RelativeLayout rlActionBar;
	@BindView(R.id.addressLineView)
	AddressLineView addressLineView;
	@BindView(R.id.btn_action)
	Button btnAction;
	@BindView(R.id.tv_order_type2)
	TextView tvOrderType2;
	@BindView(R.id.tv_order_type)
	TextView tvOrderType;
	@BindView(R.id.tv_ordernum)
	TextView tvOrdernum;
	@BindView(R.id.tv_order_total_price)
	TextView tvOrderTotalPrice;
	@BindView(R.id.tv_tag1)
	TextView tvTag1;
	@BindView(R.id.tv_tag2)
	TextView tvTag2;
	@BindView(R.id.tv_car_type)
	TextView tvCarType;
	@BindView(R.id.tv_kilometer)
	TextView tvKilometer;
	@BindView(R.id.ll_notes)
	LinearLayout llNotes;
	@BindView(R.id.tv_notes)
	TextView tvNotes;
	@BindView(R.id.tv_order_price_details)
	TextView tvOrderPriceDetails;

	AMap aMap;
	private RouteSearch routeSearch;
	LoadingDialog loadingDialog5;
	AlertDialog alertDialog;
	/**
	 * Static, so the value is shared by every instance and outlives this activity; isGrabTimeout
	 * reads it without an instance.
	 */
	static CountdownOrderInfo currentOrder;
	/**
	 * Created in a field initializer, so it posts to the looper of the thread that builds the
	 * activity, the main thread; the delayed finish task runs there.
	 */
	Handler handler = new Handler();

	/**
	 * Returns true only when an order is set and the cache no longer holds it or its remaining
	 * seconds are 0 or less; with no order set it returns false.
	 */
	public static boolean isGrabTimeout() {
		if (currentOrder != null) {
			CountdownOrderInfo tempOrder = OrderCache.findCountdownOrder(currentOrder.getId());
			if (tempOrder == null || tempOrder.getSecond() <= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills every view from currentOrder and must run only after currentOrder is non-null. The
	 * button is enabled first and disabled again further down when the order carries a reason.
	 */
	private void refreshViews() {
		btnAction.setEnabled(true);
		if (currentOrder.getIsd() == 0) {
			btnAction.setBackgroundResource(R.drawable.bg_btn1);
		} else {
			btnAction.setBackgroundResource(R.drawable.bg_btn2);
		}

		// Values without a case leave tvOrderType2 as the layout defines it.
		switch (currentOrder.getT()) {
			case 1:
				tvOrderType2.setBackgroundColor(Color.parseColor("#1390F4"));
				tvOrderType2.setText("拉货");
				break;
			case 5:
				tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
				tvOrderType2.setText("搬家");
				break;
			case 6:
				tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
				tvOrderType2.setText("日式搬家");
				break;
			case 7:
				tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
				tvOrderType2.setText("企业搬迁");
				break;
			case 8:
				tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
				tvOrderType2.setText("长途搬家");
				break;
			case 9:
				tvOrderType2.setBackgroundColor(Color.parseColor("#40B11A"));
				tvOrderType2.setText("长途搬家");
				break;
			case 10:
				tvOrderType2.setBackgroundColor(Color.parseColor("#FAAD19"));
				tvOrderType2.setText("搬家小时工");
				break;
		}

		// A non-empty reason replaces the grab button with a disabled one showing that reason, so
		// no click listener is attached in that case.
		if (TextUtils.isEmpty(currentOrder.getReason())) {
			btnAction.setText(R.string.orderstate_needdelivery);
			btnAction.setOnClickListener(new GrabOrderLocationClickListener(this));
		} else {
			btnAction.setEnabled(false);
			btnAction.setText(currentOrder.getReason());
			btnAction.setBackgroundResource(R.drawable.bg_btn3);
		}

		String orderType;
		// getOt() is multiplied by 1000 because Date takes milliseconds: a value of 60 becomes
		// 60000, one minute after the epoch.
		if (currentOrder.getSt() == 200) {
			orderType = resources.getString(R.string.order_deal_servetype_instant);
		} else {
			orderType = DateUtils.formatDate(new Date(currentOrder.getOt() * 1000L));
		}
		tvOrderType.setText(orderType);

		tvOrderTotalPrice.setText(currentOrder.getP() + "元");
		tvOrdernum.setText(String.valueOf(currentOrder.getId()));

		// The first row always comes from getFda(); a "more" row (type 3) follows when getMdn()
		// exceeds 1, and a type 2 row when getMda() has a non-empty first element. With getStn() =
		// {3, 5} the two rows start with "3" and "5"; a null getStn() gives 0 for both.
		ArrayList<AddressItemBean> addressItemBeanList = new ArrayList<>();
		addressItemBeanList.add(new AddressItemBean(
				0,
				currentOrder.getFda()[0],
				currentOrder.getFda()[1],
				(currentOrder.getStn() == null ? 0 : currentOrder.getStn()[0]) + "层无电梯搬运",
				null,
				null
		));
		if (currentOrder.getMdn() > 1) {
			addressItemBeanList.add(new AddressItemBean(
					3,
					"显示更多地址",
					null,
					null,
					new GrabOrderAddressLineListener(this),
					null
			));
		}
		if (currentOrder.getMda() != null && currentOrder.getMda().length > 0 && !TextUtils.isEmpty(currentOrder.getMda()[0])) {
			addressItemBeanList.add(new AddressItemBean(
					2,
					currentOrder.getMda()[0],
					currentOrder.getMda()[1],
					(currentOrder.getStn() == null ? 0 : currentOrder.getStn()[1]) + "层无电梯搬运",
					null,
					null
			));
		}
		addressLineView.setAddressItemBeanList(addressItemBeanList);
		tvKilometer.setText(currentOrder.getKm() + "公里");
		String rk = currentOrder.getRk();
		if (TextUtils.isEmpty(rk)) {
			llNotes.setVisibility(View.GONE);
		} else {
			llNotes.setVisibility(View.VISIBLE);
			// Newlines are removed before linking so digits split across lines form one run the
			// pattern can match.
			rk = rk.replace("\n", "");
			tvNotes.setText(rk);
			// Matches 11 digits whose first is 1 and second is 3 to 8; Linkify turns each match
			// into a tel: link.
			Pattern patterns = Pattern.compile("[1][345678][0-9]{9}");
			Linkify.addLinks(tvNotes, patterns, "tel:");
		}
		tvOrderPriceDetails.setText(currentOrder.getPa());

		if (currentOrder.getIv() == 1) {
			tvTag1.setVisibility(View.VISIBLE);
		} else {
			tvTag1.setVisibility(View.GONE);
		}
		if (currentOrder.getIc() == 1) {
			tvTag2.setVisibility(View.VISIBLE);
		} else {
			tvTag2.setVisibility(View.GONE);
		}

		// The car type name is looked up from the static CarTypes table by getCt().
		String carTypeName = CarTypes.carTypeNames.get(currentOrder.getCt());
		tvCarType.setText(carTypeName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grab_order_details);
		ButterKnife.bind(this);
		// Registered before the login check, so the unregister in onDestroy is balanced even when
		// checkLogin fails and nothing else is set up.
		EventBus.getDefault().register(this);
		if (checkLogin()) {
			ivBack.setOnClickListener(new FinishActivityClickListener(this));

			mapview.onCreate(savedInstanceState);
			aMap = mapview.getMap();
			try {
				// Wrapped in try/catch so a failure to change the zoom controls does not stop the
				// rest of the setup.
				aMap.getUiSettings().setZoomControlsEnabled(false);// 不显示 缩放组件
			} catch (Exception e) {
				e.printStackTrace();
			}
			routeSearch = new RouteSearch(this);
			// Route results arrive asynchronously on this listener after searchRoute calls
			// calculateDriveRouteAsyn.
			routeSearch.setRouteSearchListener(new GrabOrderRouteSearchListener(this));
			loadingDialog5 = new LoadingDialog(context, R.string.order_deal_info_getorder);

			Bundle bundle = getIntent().getExtras();
			// An empty or missing order number, or one not found in OrderCache, shows the same
			// toast and closes the screen before any view is filled.
			orderNum = bundle.getString("orderNum");
			if (TextUtils.isEmpty(orderNum)) {
				ToastUtils.showToastResource(R.string.orderstate_ordernum_failure, context);
				finish();
				return;
			}

			CountdownOrderInfo temp = OrderCache.findCountdownOrder(orderNum);
			if (temp == null) {
				ToastUtils.showToastResource(R.string.orderstate_ordernum_failure, context);
				finish();
				return;
			}
			// Set before refreshViews and before the map-loaded listener, since both read
			// currentOrder.
			currentOrder = temp;
			refreshViews();
			aMap.setOnMapLoadedListener(new GrabOrderMapLoadedListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		if (mapview != null) {
			mapview.onDestroy();
		}
		// Unregistering stops the event handlers below from reaching this activity once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEventMainThread(CountdownOrderInfoUpdateEventBean eventBean) {
		// Repeats the tvTag2 rule from refreshViews; it reads the current object and does not
		// re-query the cache.
		if (currentOrder.getIc() == 1) {
			tvTag2.setVisibility(View.VISIBLE);
		} else {
			tvTag2.setVisibility(View.GONE);
		}
	}

	@Subscribe
	public void onEventMainThread(CancelOrderStateEventBean eventBean) {
		// Any cancel event for the shown order id closes the screen; events for other ids are
		// ignored.
		if (eventBean.getOrderId().equals(currentOrder.getId())) {
			finish();
		}
	}

	@Subscribe
	public void onEventMainThread(AvailableOrderPushEventBean eventBean) {
		if (eventBean.getOrderId().equals(currentOrder.getId())) {
			finish();
		}
	}

	@Subscribe
	public void onEventMainThread(OrderCountDownEventBean eventBean) {
		// A fresh cache copy replaces currentOrder when present; if the order has left the cache
		// the previous object is kept and its last values are shown.
		CountdownOrderInfo tempOrder = OrderCache.findCountdownOrder(orderNum);
		if (tempOrder != null) {
			currentOrder = tempOrder;
		}
		String text;
		if (currentOrder != null) {
			if (currentOrder == null)
				return;
			// Priority: a reason disables the button; then a positive getGrap_limit_time() shows a
			// disabled countdown; then a positive getSecond() shows an enabled one; otherwise the
			// order has run out. Example: limit 5 gives a disabled "(…5S)", limit 0 with 12
			// seconds gives an enabled "(…12S)".
			if (TextUtils.isEmpty(currentOrder.getReason())) {
				if (currentOrder.getGrap_limit_time() > 0) {
					if (currentOrder.getIsd() == 1) {
						text = String.format("(接单%dS)", currentOrder.getGrap_limit_time());
					} else {
						text = String.format("(抢单%dS)", currentOrder.getGrap_limit_time());
					}
					btnAction.setEnabled(false);
					btnAction.setBackgroundResource(R.drawable.bg_btn3);
				} else if (currentOrder.getSecond() > 0) {
					if (currentOrder.getIsd() == 1) {
						text = String.format("(接单%dS)", currentOrder.getSecond());
					} else {
						text = String.format("(抢单%dS)", currentOrder.getSecond());
					}
					btnAction.setEnabled(true);
					if (currentOrder.getIsd() == 0) {
						btnAction.setBackgroundResource(R.drawable.bg_btn1);
					} else {
						btnAction.setBackgroundResource(R.drawable.bg_btn2);
					}
				} else {
					// When time is up, an order with getIsd() equal to 1 stays acceptable; any
					// other order shows the timeout text and closes after 3000 ms.
					if (currentOrder.getIsd() == 1) {
						text = "接单";
						btnAction.setEnabled(true);
						btnAction.setBackgroundResource(R.drawable.bg_btn2);
					} else {
						text = "抢单超时";
						btnAction.setEnabled(false);
						btnAction.setBackgroundResource(R.drawable.bg_btn3);
						handler.postDelayed(new FinishGrabOrderTask(this), 3000);
					}
				}
				btnAction.setText(text);
			} else {
				btnAction.setEnabled(false);
				btnAction.setBackgroundResource(R.drawable.bg_btn3);
				btnAction.setText(currentOrder.getReason());
			}
		}
	}

	@Subscribe
	public void onEventMainThread(AvailableOrderUpdateEventBean eventBean) {
		OrderInfoPushBean orderInfoPushBean = eventBean.getOrderInfoPushBean();
		// The cached CountdownOrderInfo is assignable to OrderInfoPushBean, so the distance and
		// expected time copied here are the values grabOrder later sends.
		OrderInfoPushBean tempOrder = OrderCache.findCountdownOrder(orderInfoPushBean.getId());
		if (tempOrder != null) {
			tempOrder.setDistance(orderInfoPushBean.getDistance());
			tempOrder.setExpectTime(orderInfoPushBean.getExpectTime());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The MapView needs the activity's pause, resume and save-state callbacks forwarded to it.
		mapview.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapview.onResume();
		// Logs an analytics event each time the screen comes to the front.
		MobclickAgent.onEvent(this, "pagewaitList_page_detail");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapview.onSaveInstanceState(outState);
	}

	final void addMarkers() {
		// The driver marker uses the stored last location as is, while order points go through
		// CoordinateUtils; without a stored location no driver marker is added.
		LocationInfo lastLocation = ConfigUtils.getLastLocation(this);
		if (lastLocation != null) {
			LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
			MarkerOptions markerOptions = new MarkerOptions()
					.position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.che))
					.zIndex(10);
			aMap.addMarker(markerOptions);
		}

		{
			// The start marker is built from getFp(), whose first element is used as latitude and
			// the second as longitude, with an empty index label.
			LatLonPoint from = CoordinateUtils.convertToLatLonPoint(context,
					currentOrder.getFp().get(0), currentOrder.getFp().get(1));
			MarkerOptions markerOptions;
			View markerView = View.inflate(context, R.layout.view_location_through, null);
			markerView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 30)));
			((TextView) markerView.findViewById(R.id.tv_index)).setText("");
			markerView.setBackgroundResource(R.drawable.icon_start);
			markerOptions = new MarkerOptions().position(AmapLatLngUtils.toLatLng(from))
					.icon(BitmapDescriptorFactory.fromView(markerView)).zIndex(10);
			aMap.addMarker(markerOptions);
		}

		// Each entry of getMp() is cast to a list whose first element is latitude and second
		// longitude. All but the last get a numbered marker starting at 1; the last gets the end
		// icon, so three points show "1", "2" and the end.
		for (int i = 0; i < currentOrder.getMp().size(); i++) {
			ArrayList<Double> temp = (ArrayList<Double>) currentOrder.getMp().get(i);
			double latitude = temp.get(0);
			double longitude = temp.get(1);
			MarkerOptions markerOptions;
			if (i != currentOrder.getMp().size() - 1) {
				View markerView = View.inflate(context, R.layout.view_location_through, null);
				markerView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 30)));
				((TextView) markerView.findViewById(R.id.tv_index)).setText((i + 1) + "");
				markerOptions = new MarkerOptions().position(CoordinateUtils.convertToAmapLatLng(context,
						latitude, longitude))
						.icon(BitmapDescriptorFactory.fromView(markerView))
						.zIndex(10);
			} else {
				View markerView = View.inflate(context, R.layout.view_location_through, null);
				markerView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 30)));
				((TextView) markerView.findViewById(R.id.tv_index)).setText("");
				markerView.setBackgroundResource(R.drawable.icon_end);
				markerOptions = new MarkerOptions().position(CoordinateUtils.convertToAmapLatLng(context,
						latitude, longitude))
						.icon(BitmapDescriptorFactory.fromView(markerView))
						.zIndex(10);
			}
			aMap.addMarker(markerOptions);
		}
	}

	/**
	 * 开始搜索路径规划方案
	 */
	final void searchRoute() {
		// With a last location the route runs from the driver to the pickup point from getFp().
		// Without one the through list stays empty, a toast is shown and no search starts.
		LatLonPoint driverLatLon;
		List<LatLonPoint> throughList = new ArrayList<LatLonPoint>();
		LocationInfo locationInfo = ConfigUtils.getLastLocation(context);
		if (locationInfo == null) {
			driverLatLon = CoordinateUtils.convertToLatLonPoint(context,
					currentOrder.getFp().get(0), currentOrder.getFp().get(1));
		} else {
			driverLatLon = new LatLonPoint(locationInfo.getLatitude(), locationInfo.getLongitude());
			throughList.add(CoordinateUtils.convertToLatLonPoint(context,
					currentOrder.getFp().get(0), currentOrder.getFp().get(1)));
		}
		if (throughList.isEmpty()) {
			ToastUtils.showToastResource(R.string.order_deal_msg_route_observer_failure, context);
			return;
		}
		RouteSearch.FromAndTo fromAndTo = null;
		// With a single entry, that entry becomes the destination and the waypoint argument below
		// is null.
		if (throughList.size() == 1) {
			fromAndTo = new RouteSearch.FromAndTo(driverLatLon, throughList.get(0));
		} else {
			LatLonPoint endLatLng = throughList.remove(throughList.size() - 1);// 最后一个位置是目的地
			fromAndTo = new RouteSearch.FromAndTo(driverLatLon, endLatLng);
		}
		RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, throughList.size() == 1 ? null : throughList, null, "");
		// The asynchronous result goes to the GrabOrderRouteSearchListener set in onCreate.
		routeSearch.calculateDriveRouteAsyn(query);
	}

	final void showAlertDialog() {
		// One dialog is created on first use and reused on later calls.
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(this, R.style.dialog).setCancelable(true).create();
		}
		alertDialog.show();
		Window window = alertDialog.getWindow();
		// The content view is set after show(), and both the button and the text get a listener
		// built with this activity.
		window.setContentView(R.layout.alertdialog_bg);
		window.findViewById(R.id.btn).setOnClickListener(new GrabOrderDismissClickListener(this));
		window.findViewById(R.id.text).setOnClickListener(new GrabOrderDismissClickListener(this));
	}

	void grabOrder(CountdownOrderInfo countdownOrderInfo) {

		// The loading dialog is skipped while the activity is finishing.
		if (!isFinishing()) {
			loadingDialog5.showLoading();
		}
		if (currentOrder == null) {
			ToastUtils.showToastResource(R.string.order_deal_get_order_null, getApplicationContext());
			finish();
		}
		// The last location is converted with CoordinateUtils.toBaiduLatLng before sending; with
		// no stored location, 0 is sent for both coordinates.
		LocationInfo mylocation = ConfigUtils.getLastLocation(context);
		double longitude = 0;
		double latitude = 0;
		if (mylocation != null) {
			com.baidu.mapapi.model.LatLng latLng = CoordinateUtils.toBaiduLatLng(mylocation.getLatitude(), mylocation.getLongitude());
			latitude = latLng.latitude;
			longitude = latLng.longitude;
		}
		// getIsd() chooses the request: 0 calls requestGrabOrder with the distance text and
		// expected time, any other value calls requestGrabOrderNow.
		if (currentOrder.getIsd() == 0) {
			DriverRequester.getInstance(context).requestGrabOrder(new GrabOrderExecuteCallback(this, countdownOrderInfo),
					currentOrder.getId(), 2200, -1, latitude, longitude, "", currentOrder.getDistance() + "公里",
					currentOrder.getExpectTime(), 0);
		} else {
			DriverRequester.getInstance(context).requestGrabOrderNow(new GrabOrderCallback(this),
					currentOrder.getId(), REQUEST_CODE_GRAB_SUCCESS, 1, latitude, longitude, "", null, 0, 0);
		}
	}

	void confirmGrabOrder(final CountdownOrderInfo currentOrder) {
		// The parameter shadows the static currentOrder; its remarks decide whether a confirmation
		// dialog appears before grabbing. Without remarks, or while finishing, the grab starts at
		// once.
		if ((isFinishing() || TextUtils.isEmpty(currentOrder.getRk()))) {
			grabOrder(currentOrder);
		} else {
			// A new dialog is built on each call; OK hands the order to OrderConfirmClickListener
			// and cancel only dismisses.
			AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_grab_order_confrim);
			window.findViewById(R.id.btn_ok).setOnClickListener(new OrderConfirmClickListener(this, currentOrder, dialog));
			window.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
			TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
			tvContent.setText(currentOrder.getRk());
		}
	}

	/**
	 * Gives the action button the same disabled look used for an order with a reason.
	 */
	void showDisabledButton(String text) {
		btnAction.setEnabled(false);
		btnAction.setText(text);
		btnAction.setBackgroundResource(R.drawable.bg_btn3);
	}

	/**
	 * Reuses the confirmation layout as a one-button message box: cancel and its divider are
	 * hidden and OK only dismisses.
	 */
	void showMessageDialog(String message) {
		AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setCancelable(true).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_grab_order_confrim);
		Button btnOk = (Button) window.findViewById(R.id.btn_ok);
		btnOk.setText("确定");
		btnOk.setOnClickListener(new DismissDialogListener(this, dialog));
		window.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
		window.findViewById(R.id.divide_view).setVisibility(View.GONE);
		TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
		tvContent.setText(message);
	}
}
