/*
 * Runs a self-check screen with three tests and several links to help pages. The sound row speaks
 * a test phrase. The GPS row shows a dialog when a device check fails; otherwise it
 * reverse-geocodes the last stored location and passes the result to a listener. The push row can
 * be used once a minute: it sets an isOver flag in shared preferences, requests a test push, and
 * schedules a ResetTask on a daemon timer, which after 30 seconds reports failure on the UI thread
 * if the flag is still set.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.view.PayInfoDialog;
import com.umeng.analytics.MobclickAgent;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.push.ToastUtils;
import app.util.ActivityNavigator;
import app.util.DeviceInfo;
import app.util.VoicePlayer;

import java.util.Timer;
import java.util.TimerTask;

public class SystemCheckoutActivity extends BaseActivity implements View.OnClickListener {


    public static final String TAG = "SystemCheckoutActivity";
    SharedPreferences prefs;
    @BindView(R.id.gps_item)
    RelativeLayout gpsItem;
    @BindView(R.id.order_push_item)
    RelativeLayout orderPushItem;
    @BindView(R.id.sound_item)
    RelativeLayout soundItem;
    /**
     * Starting one minute in the past lets the first push test pass the interval check. At an
     * uptime of 5000 ms the gap is 65000, which exceeds 60000.
     */
    private long lastPushTime = -60 * 1000;
    /**
     * Created in initViews as a daemon timer, so its thread does not keep the process alive. It
     * runs each ResetTask.
     */
    private Timer timer;
    /**
     * 订单推送失败等待
     */
    ResetTask resetTask;
    /**
     * 标题
     */
    @BindView(R.id.center_title)
    TextView mTitle;
    /**
     * 语音播放失败
     */
    @BindView(R.id.sound_fail)
    TextView soundTv;
    /**
     * 订单推送
     */
    @BindView(R.id.order_push_fail)
    TextView orderPushTv;

    /**
     * 后退
     */
    @BindView(R.id.left_img)
    ImageView mbackbtn;

    /**
     * gps定位失败
     */
    @BindView(R.id.gps_fail)
    TextView gpsTv;
    /**
     * faq
     */
    @BindView(R.id.faq)
    TextView faqTv;


    /**
     * 初始化bind事件
     */
    private void bindClickListeners() {
        mbackbtn.setOnClickListener(this);
        soundTv.setOnClickListener(this);
        orderPushTv.setOnClickListener(this);
        gpsTv.setOnClickListener(this);
        faqTv.setOnClickListener(this);
        soundItem.setOnClickListener(this);
        orderPushItem.setOnClickListener(this);
        gpsItem.setOnClickListener(this);
    }

    /**
     * 初始化
     */
    private void initViews() {
        timer = new Timer(true);

        // The preferences file and the key inside it are both named isOver. The flag stored there
        // is what ResetTask reads.
        prefs = context.getSharedPreferences("isOver", Context.MODE_PRIVATE);
        mTitle.setText(R.string.system_title);
        mbackbtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置字体出现下划线
     */
    private void underlineLinks() {
        // OR-ing in the underline flag keeps the paint's other flags set.
        soundTv.getPaint().setFlags(soundTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        orderPushTv.getPaint().setFlags(orderPushTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        gpsTv.getPaint().setFlags(gpsTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        faqTv.getPaint().setFlags(faqTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * gps失败弹窗
     */
    private void showGpsDialog() {
        new PayInfoDialog(context, "GPS信息", null, "请打开GPS", "开启", "关闭", new LocationSettingsCallback(this)).show();
    }


    /**
     * An inner class, so it can read prefs and post to the UI thread. It runs on the timer thread,
     * which is why the UI work is handed to runOnUiThread.
     */
    class ResetTask extends TimerTask {
        final SystemCheckoutActivity activity = SystemCheckoutActivity.this;

        @Override
        public void run() {
            // A missing key counts as true, so the failure report also runs if the flag was
            // removed. It is skipped only when false was stored.
            if (prefs.getBoolean("isOver", true)) {
                runOnUiThread(new PushTestFailureTask(this));
            }

        }
    }

    /**
     * 开始测试
     */
    public void startPushTest() {
        DriverRequester.getInstance(this).requestTestPush(new EmptyResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.faq:
                // Each help row opens the same web view activity, passing the page address under
                // Url and a string-resource title under PAGE_TITLE. Only those two extras differ
                // between rows.
                Intent faq = new Intent(context, WebViewActivity.class);
                faq.putExtra(
                        "Url",
                        "http://wap.helpdesk.example/Driver/mobile_operation_problem"
                );
                faq.putExtra(
                        "PAGE_TITLE",
                        context.getResources().getString(R.string.faq)
                );

                ActivityNavigator.startActivityWithAnim(this, faq);
                break;
            case R.id.sound_fail:
                Intent soundIntent = new Intent(context, WebViewActivity.class);
                soundIntent.putExtra(
                        "Url",
                        "http://wap.helpdesk.example/Driver/mobile_operation_problem#m_1"
                );
                soundIntent.putExtra(
                        "PAGE_TITLE",
                        context.getResources().getString(R.string.sound_failure)
                );

                ActivityNavigator.startActivityWithAnim(this, soundIntent);
                break;
            case R.id.order_push_fail:
                Intent orderpushIntent = new Intent(context, WebViewActivity.class);
                orderpushIntent.putExtra(
                        "Url",
                        "http://wap.support-center.example/Driver/order_problem#o_4"
                );
                orderpushIntent.putExtra(
                        "PAGE_TITLE",
                        context.getResources().getString(R.string.order_push_failure)
                );

                ActivityNavigator.startActivityWithAnim(this, orderpushIntent);
                break;
            case R.id.gps_fail:
                Intent gpsfailIntent = new Intent(context, WebViewActivity.class);
                gpsfailIntent.putExtra(
                        "Url",
                        "http://wap.helpdesk.example/Driver/mobile_operation_problem#m_2"
                );

                gpsfailIntent.putExtra(
                        "PAGE_TITLE",
                        context.getResources().getString(R.string.gps_failure)
                );
                ActivityNavigator.startActivityWithAnim(this, gpsfailIntent);
                break;
            case R.id.sound_item:
                VoicePlayer.getInstance(this).speak("测试成功");
                break;
            case R.id.order_push_item:
                long time = SystemClock.uptimeMillis();
                // uptimeMillis is monotonic, so changing the clock cannot bypass the limit. For
                // example, a tap 35000 ms after the last accepted one is refused, while one at
                // 61000 ms is accepted.
                if (time - lastPushTime > 60 * 1000) {
                    // commit writes synchronously, so the flag is already true when the timer task
                    // that reads it is scheduled.
                    prefs.edit().putBoolean("isOver", true).commit();
                    // Cancelling the previous task keeps an older timeout from reporting against
                    // the new test.
                    if (null != timer && null != resetTask)
                        resetTask.cancel();

                    resetTask = new ResetTask();
                    timer.schedule(resetTask, 30 * 1000);

                    startPushTest();

                    // The time is recorded only on accepted taps, so refused taps do not extend
                    // the wait.
                    lastPushTime = time;

                } else {
                    ToastUtils.showToastMessage("1分钟内请勿重新测试", context);
                }
                break;
            case R.id.gps_item:
                // If the device check fails, only the dialog is shown and no lookup is made.
                if (!DeviceInfo.getInstance().checkFlag(context))
                    showGpsDialog();
                else {
                    LocationInfo currentLocation = ConfigUtils.getLastLocation(context);
                    // A missing location, or a latitude or longitude of zero or below, gets a
                    // toast instead of a lookup. Here return ends onClick just as break would.
                    if (null == currentLocation || (currentLocation.getLatitude()) <= 0 || currentLocation.getLongitude() <= 0) {
                        ToastUtils.showToastMessage("获取地址失败，请重试", context);
                        return;
                    }
                    GeocodeSearch geocoderSearch = new GeocodeSearch(context);
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeListener(this));

                    // The query asks for results within 100 meters of the point, using AMAP
                    // coordinates. getFromLocationAsyn returns at once, and GeocodeListener
                    // receives the result later.
                    RegeocodeQuery query = new RegeocodeQuery(
                            new LatLonPoint(currentLocation
                                    .getLatitude(), currentLocation
                                    .getLongitude()), 100, GeocodeSearch.AMAP);
                    geocoderSearch.getFromLocationAsyn(query);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_checkout);
        // Binding comes before the helpers below, since each of them reads bound view fields.
        ButterKnife.bind(this);
        underlineLinks();
        // initViews sets prefs, which onClick and ResetTask depend on.
        initViews();
        bindClickListeners();
    }


    @Override
    protected void onPause() {
        // Page start and end are paired with resume and pause, so the analytics page time for this
        // screen covers only the time it is in the foreground.
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG);
        super.onResume();
    }

}
