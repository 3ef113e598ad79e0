/*
 * Runs the driver's main screen. After a login check it binds the views, registers with EventBus
 * and builds the three tab pages. It then starts the config fetch, device info upload, chat login,
 * a permission request, a GPS check and a version check. Tabs and pager are linked:
 * MainTabSelectedListener handles tab picks, and TabLayoutOnPageChangeListener moves the tab on
 * swipes. EventBus events switch to the current orders, rebuild the pages, update the unread badge
 * and left title, reload the order list, or show a timed warning bar for failed location uploads.
 * onDestroy drops pending handler work, the popup and the registration.
 */
package com.norvenia.driver.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpOptions;
import com.umeng.analytics.MobclickAgent;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.event.MessageCountEventBean;
import com.norvenia.driver.bean.event.RequestCurrentOrderListDataMainActivityEventBean;
import com.norvenia.driver.bean.event.ShowAndReflashCurrentOrderListEventBean;
import com.norvenia.driver.bean.event.ShowMainActivityLeftTitleEventBean;
import com.norvenia.driver.bean.event.ShowUploadLocationFailNotificationEventBean;
import com.norvenia.driver.bean.event.UpdateMainPageAdpaterEventBean;
import com.norvenia.driver.controller.fragment.DriverInfoFragment;
import com.norvenia.driver.controller.fragment.GrabListFragment;
import com.norvenia.driver.controller.fragment.MyOrdersFragment;
import com.norvenia.driver.controller.fragment.WebViewFragment2;
import com.norvenia.driver.controller.receiver.CancelledOrderPushHandler;
import com.norvenia.driver.controller.receiver.OrderChangedNotification;
import com.norvenia.driver.utilsnew.PopupWindowUtils;
import com.norvenia.driver.view.PayInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.util.UpdateConfig;
import upgrade.lib.core.RequestChain;

/**
 * Main screen with three tabs: grab orders (or the join steps page), current orders and the
 * driver's own page. The tab pages come from MainPagerAdapter, the title bar follows
 * MainTabSelectedListener.
 */
public class MainActivity extends BaseActivity {

    /**
     * Page name passed to MobclickAgent in onResume and onPause.
     */
    static final String TAG = "MainActivity";

    /**
     * Tab of the current orders.
     */
    static final int TAB_CURRENT_ORDERS = 1;

    /**
     * The location-upload warning closes itself after this many milliseconds.
     */
    private static final long POPUP_AUTO_CLOSE_MILLIS = 10000L;

    /**
     * Only onCreate binds views, and only after the login check passes; on an early return these
     * fields stay null.
     */
    LinearLayout rootview;
    /**
     * Anchor under which the location-upload warning drops down.
     */
    View popwindowf;
    RelativeLayout myActionBar;
    TextView mLeftTitle;
    ImageView leftImg;
    TextView mTitle;
    TextView mRightText;
    ImageView right_image;
    LinearLayout ll_right;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Unread badge: hidden at 0 or below, shows the count up to 99, and 99+ above that.
     */
    TextView tvUnreadRedPoint;
    ImageView ivIconMessage;
    TextView tvMessage;
    ConstraintLayout ctlMessage;

    Activity activity;
    Context appContext;
    /**
     * The order fixes the tab positions: 0 grab orders, 1 current orders (TAB_CURRENT_ORDERS), 2
     * the driver's own page.
     */
    String[] titles = {"抢单", "当前订单", "我的"};
    WebViewFragment2 joinFragment;
    GrabListFragment grabListFragment;
    MyOrdersFragment myOrdersFragment;
    DriverInfoFragment driverInfoFragment;
    MainPagerAdapter pagerAdapter;
    /**
     * Latest value from ShowMainActivityLeftTitleEventBean, stored even when the title is not
     * changed at that moment.
     */
    boolean showLeftTitle;
    /**
     * The warning bar currently or last shown; null until the first warning.
     */
    PopupWindow popupWindow;
    /**
     * Bound to the thread that creates the activity, the main thread; onDestroy removes all of its
     * pending tasks.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When checkLogin fails, nothing below runs: no layout and no EventBus registration, which
        // onDestroy handles by checking isRegistered.
        if (!checkLogin()) {
            return;
        }
        activity = this;
        appContext = getApplicationContext();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        // A limit of 3 keeps all three pages alive offscreen, so switching tabs does not recreate
        // them.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(pagerAdapter);
        for (String title : titles) {
            // Tabs are added unselected (false), so the selectTab call at the end of onCreate
            // makes the first selection and the listener runs.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));
        // Swiping the pager moves the tab selection to match.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        ll_right.setOnClickListener(new MessageListClickListener(this));
        // The server's config (countdowns, car labels and brands ...) that the screens read from PreferenceStore.
        new app.util.ConfigManager().fetchConfig(appContext);
        // 上传设备信息（系统版本、品牌、机型、MIUI版本）
        app.util.DeviceInfoUploader.upload(appContext);
        // 登录IM，订单群聊和消息列表要用
        app.util.ChatLogin.loginChat(appContext);

        // Results go to PermissionDeniedCallback; the rest of onCreate continues once the request
        // call returns.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .build(),
                new PermissionDeniedCallback(this));

        checkLocationEnabled();
        // The version URL is built from the stored user name; the update dialog comes from
        // UpdateDialogProvider.
        String versionUrl = UpdateConfig.buildVersionUrl(this, ConfigUtils.getConfig(this, ConfigKey.USERNAME));
        RequestChain.create().url(versionUrl).dialog(new UpdateDialogProvider(this)).execute(this);

        // Selecting the current orders tab also asks the list to reload.
        selectTab(isCurrentOrdersIntent(getIntent()) ? TAB_CURRENT_ORDERS : 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras rather than the launch intent.
        setIntent(intent);
        // Any other intent leaves the current tab as it is.
        if (isCurrentOrdersIntent(intent)) {
            selectTab(TAB_CURRENT_ORDERS);
        }
    }

    /**
     * Orders are located by GPS: with it off, offer the location settings.
     */
    private void checkLocationEnabled() {
        // If getSystemService returns null, the GPS check is skipped.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new PayInfoDialog(this, "GPS信息", null, "请打开GPS", "开启", "关闭", new LocationSettingsListener(this)).show();
        }
    }

    /**
     * Money screens, the cancelled-order and the changed-order notifications come back here to
     * show the current orders.
     */
    private boolean isCurrentOrdersIntent(Intent intent) {
        // Any one of the three extras is enough; their values are not read.
        return intent != null && (intent.hasExtra(DriverGetMoney.TAG)
                || intent.hasExtra(CancelledOrderPushHandler.EXTRA_FROM_NOTIFICATION)
                || intent.hasExtra(OrderChangedNotification.EXTRA_TYPE));
    }

    /**
     * Selecting a tab runs MainTabSelectedListener, even for the tab already shown.
     */
    void selectTab(int position) {
        // Positions outside 0 to 2 give null and are ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        // Calling tab.select() on the tab already selected would not call onTabSelected, so the
        // listener is called directly to still reload that page, e.g. the current orders list.
        if (tab.isSelected()) {
            new MainTabSelectedListener(this).onTabSelected(tab);
        } else {
            tab.select();
        }
    }

    /**
     * Rebuilds the pages, e.g. after the join steps are done and the grab list replaces them.
     */
    void refresh() {
        // The adapter decides which fragment each page now shows; re-selecting the same tab then
        // reruns the listener for the new page.
        pagerAdapter.notifyDataSetChanged();
        // With no selection (-1), this falls back to tab 0.
        selectTab(tabLayout.getSelectedTabPosition() < 0 ? 0 : tabLayout.getSelectedTabPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMainPageAdpaterEventBean eventBean) {
        // Posted instead of run at once, so the work runs after this event's delivery returns.
        handler.post(new RefreshRunnable(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowAndReflashCurrentOrderListEventBean eventBean) {
        selectTab(TAB_CURRENT_ORDERS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCountEventBean eventBean) {
        if (eventBean.getCount() > 0) {
            // For example, 5 shows "5" and 100 shows "99+".
            tvUnreadRedPoint.setText(eventBean.getCount() > 99 ? "99+" : String.valueOf(eventBean.getCount()));
            tvUnreadRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvUnreadRedPoint.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowMainActivityLeftTitleEventBean eventBean) {
        showLeftTitle = eventBean.isShowLeftTitle();
        // Applied now only while tab 0 is selected and its page is not a WebViewFragment2;
        // otherwise only the flag changes.
        if (tabLayout.getSelectedTabPosition() == 0 && !(pagerAdapter.getItem(0) instanceof WebViewFragment2)) {
            mLeftTitle.setVisibility(showLeftTitle ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestCurrentOrderListDataMainActivityEventBean eventBean) {
        // Each event sends a new request, and OrderListCallback handles the reply.
        DriverRequester.getInstance(appContext).getOrderList(new OrderListCallback(this), 1, 100, 5);
    }

    /**
     * Location uploads have failed for a while: a warning under the title bar offers the phone's
     * settings help ("check") or to ignore it for now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowUploadLocationFailNotificationEventBean eventBean) {
        // Skips the event while a warning is still up or the screen is closing, so repeated
        // failures never stack popups.
        if (isFinishing() || (popupWindow != null && popupWindow.isShowing())) {
            return;
        }
        View content = uploadFailBar(this, new MiuiCheckClickListener(this), new MainTimestampClickListener(this));
        // Full width, and as tall as the bar's content.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the bar do not dismiss it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(popwindowf);
        // Scheduled with the 10-second constant; onDestroy removes it if the screen closes first.
        handler.postDelayed(new MainActivityDelayedTask(this), POPUP_AUTO_CLOSE_MILLIS);
    }

    /**
     * The bar of the location-upload warning: its message, "check" (the phone's settings help) and "ignore".
     */
    static View uploadFailBar(Activity activity, View.OnClickListener check, View.OnClickListener ignore) {
        // The message gets width 0 and weight 1, so it takes whatever room the two wrap-width
        // buttons leave.
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setBackgroundColor(0xfffff3e0);
        TextView message = new TextView(activity);
        message.setText("位置上传失败，请检查手机设置");
        message.setTextColor(0xfffd6138);
        content.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button checkButton = new Button(activity);
        checkButton.setText("检查");
        checkButton.setOnClickListener(check);
        content.addView(checkButton);
        Button ignoreButton = new Button(activity);
        ignoreButton.setText("忽略");
        ignoreButton.setOnClickListener(ignore);
        content.addView(ignoreButton);
        return content;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are reported in pairs under TAG around each visible period.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        // Pending posts are removed first, so none of them runs on the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Passed even when no warning was ever shown, in which case popupWindow is null.
        PopupWindowUtils.dismissPopup(popupWindow);
        // This check is needed because a failed login check returns before register is called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
