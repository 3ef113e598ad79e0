/*
 * Runs navigation between the start and end point lists carried in the launching intent.
 * startNavigation builds one start point from the last known location and one end point from the
 * order, then starts this activity. onCreate checks both lists, registers a NaviRouteListener
 * holding them on the AMapNavi instance, and ties the AMapNaviView to the activity lifecycle. A
 * bottom sheet of four toggle buttons is restored from a saved preference string, and its OK
 * button hands the buttons, both lists and the dialog to RouteStrategyClickListener.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.component.SquareButton;
import com.norvenia.driver.utilsnew.CoordinateUtils;

import app.config.ConfigUtils;
import app.push.ToastUtils;
import app.util.AppPrefs;

import java.util.ArrayList;

/**
 * GPS导航界面
 */
public class GPSNaviActivity extends BaseActivity {
    private AMapNaviView naviView;
    AMapNavi naviManager;
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gpsnavi);
        activityContext = this;
        ArrayList<NaviLatLng> sList = getIntent().getParcelableArrayListExtra("sList");
        ArrayList<NaviLatLng> eList = getIntent().getParcelableArrayListExtra("eList");

        // Missing or empty point lists end the activity before any navigation object exists, which
        // is why onDestroy checks naviView for null.
        if (sList == null || eList == null || sList.isEmpty() || eList.isEmpty()) {
            ToastUtils.showToastMessage(activityContext, "导航定位点错误，请稍后重试");
            finish();
            return;
        }
        naviManager = AMapNavi.getInstance(getApplicationContext());
        naviManager.addAMapNaviListener(new NaviRouteListener(this, sList, eList));
        // 获取地图控件引用
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // AMapNaviView needs the activity lifecycle forwarded to it, starting here with
        // savedInstanceState and continuing in onPause, onResume and onDestroy.
        naviView.onCreate(savedInstanceState);
        // 设置监听
        naviView.setAMapNaviViewListener(new NaviViewListener(this));
        Button btn_nav_setting = (Button) findViewById(R.id.btn_nav_setting);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_nav_setting, null);
        mBottomSheetDialog.setContentView(view);
        SquareButton sqbtn_nav_setting1 = (SquareButton) view.findViewById(R.id.sqbtn_nav_setting1);
        SquareButton sqbtn_nav_setting2 = (SquareButton) view.findViewById(R.id.sqbtn_nav_setting2);
        SquareButton sqbtn_nav_setting3 = (SquareButton) view.findViewById(R.id.sqbtn_nav_setting3);
        final SquareButton sqbtn_nav_setting4 = (SquareButton) view.findViewById(R.id.sqbtn_nav_setting4);

        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        // The saved preference holds four comma-separated flags in button order, and parseBoolean
        // yields true only for "true" in any case; for example, "true,false,false,true" selects
        // buttons 1 and 4. An empty or null value leaves the buttons as the layout set them.
        String navSetting = AppPrefs.getNavSetting(activityContext);
        if (!TextUtils.isEmpty(navSetting)) {
            String[] splitStr = navSetting.split(",");
            sqbtn_nav_setting1.setSelected(Boolean.parseBoolean(splitStr[0]));
            sqbtn_nav_setting2.setSelected(Boolean.parseBoolean(splitStr[1]));
            sqbtn_nav_setting3.setSelected(Boolean.parseBoolean(splitStr[2]));
            sqbtn_nav_setting4.setSelected(Boolean.parseBoolean(splitStr[3]));
        }


        sqbtn_nav_setting1.setOnClickListener(new ToggleSelectListener(GPSNaviActivity.this, sqbtn_nav_setting1));
        // Buttons 2 and 3 each get button 4, and button 4 gets buttons 2 and 3, so each listener
        // holds the buttons it is linked to.
        sqbtn_nav_setting2.setOnClickListener(new RouteModeToggleListener(GPSNaviActivity.this, sqbtn_nav_setting2, sqbtn_nav_setting4));
        sqbtn_nav_setting3.setOnClickListener(new RouteModeToggleListener2(GPSNaviActivity.this, sqbtn_nav_setting3, sqbtn_nav_setting4));
        sqbtn_nav_setting4.setOnClickListener(new ExclusiveToggleListener(GPSNaviActivity.this, sqbtn_nav_setting4, sqbtn_nav_setting2, sqbtn_nav_setting3));
        btn_ok.setOnClickListener(new RouteStrategyClickListener(GPSNaviActivity.this, sqbtn_nav_setting1, sqbtn_nav_setting2, sqbtn_nav_setting3, sqbtn_nav_setting4, sList, eList, mBottomSheetDialog));
        btn_nav_setting.setOnClickListener(new ShowDialogClickListener(GPSNaviActivity.this, mBottomSheetDialog));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 定位点错误时 onCreate 中未初始化导航控件
        if (null != naviView) {
            naviView.onDestroy();
            naviManager.stopNavi();
            naviManager.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    /**
     * gps导航
     *
     * @param context
     */

    public static void startNavigation(Context context, OrderInfoBean orderInfoBean) {
        LocationInfo locationInfo = ConfigUtils.getLastLocation(context);
        // Without a last known location no activity is started; only a toast is shown.
        if (locationInfo == null) {

            ToastUtils.showToastMessage(context, "无法获取定位信息,请稍后重试！");
            return;
        }

        ArrayList<NaviLatLng> sList = new ArrayList<>();
        ArrayList<NaviLatLng> eList = new ArrayList<>();
        // The start point uses the stored location as is, while the end point passes through
        // CoordinateUtils.toNaviLatLng.
        sList.add(new NaviLatLng(locationInfo.getLatitude(), locationInfo.getLongitude()));
        // The boundary is 4000 itself, so a flag of exactly 4000 already routes to a drop-off.
        if (orderInfoBean.getOrderFlag() < 4000) {
            //未取件
            eList.add(CoordinateUtils.toNaviLatLng(context, Double.parseDouble(orderInfoBean.getPickupAddressLat()), Double.parseDouble(orderInfoBean.getPickupAddressLng())));
        } else {
            //已取件
            DeliverInfo deliverInfo = orderInfoBean.getDeliver().get(orderInfoBean.getArriveCount());
            // Coordinates arrive as strings; Double.parseDouble throws on a null or non-numeric
            // value, and that exception leaves this method.
            eList.add(CoordinateUtils.toNaviLatLng(context, Double.parseDouble(deliverInfo.getDeliverAddressLat()), Double.parseDouble(deliverInfo.getDeliverAddressLng())));
        }
        Intent intent = new Intent(context, GPSNaviActivity.class);
        intent.putParcelableArrayListExtra("sList", sList);
        intent.putParcelableArrayListExtra("eList", eList);
        context.startActivity(intent);
    }

}
