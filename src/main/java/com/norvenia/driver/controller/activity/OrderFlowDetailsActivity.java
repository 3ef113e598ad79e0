/*
 * Shows one order and walks it through its delivery steps. onCreate reads the order from the
 * intent and joins or creates the order's OrderStateContext in OrderCache. render() then draws
 * addresses, notes, tags, price, car type, the state label, the waiting timer and the actions for
 * the current flag. The state machine posts events that arrive here through EventBus; they
 * re-render the screen, reset the slide bar, lock the buttons, show loading dialogs, or close the
 * screen. positiveListener and negativeListener are state shared with the listener objects, each
 * built with this activity. resetDialogListeners restores them, and onDestroy undoes everything
 * onCreate and the popups set up.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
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

import com.bravonix.driver.slidebar.GradientView;
import com.bravonix.driver.slidebar.SlideBar;
import com.nex3z.flowlayout.FlowLayout;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.BaseOrderStatusEventBean;
import com.norvenia.driver.bean.event.DisableOrderActionButtonsEventBean;
import com.norvenia.driver.bean.event.DismissLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.EnableOrderActionButtonsEventBean;
import com.norvenia.driver.bean.event.FinishInterfaceEventBean;
import com.norvenia.driver.bean.event.LevaeShipShowPopUpWidowBean;
import com.norvenia.driver.bean.event.OrderChangeSuccessEventBean;
import com.norvenia.driver.bean.event.ResetSlideBarEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.ShowUploadLocationFailNotificationEventBean;
import com.norvenia.driver.bean.event.UpdateCurrentOrderFragmentOrderInfoMessageBean;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.utilsnew.PopupWindowUtils;
import com.norvenia.driver.view.LoadingDialog;
import com.norvenia.driver.view.addsecond.MyCountdownView;
import com.umeng.analytics.MobclickAgent;
import com.valdavio.addresslinelibrary.AddressItemBean;
import com.valdavio.addresslinelibrary.AddressLineView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.order.OrderCache;
import app.order.state.OrderStateContext;
import app.util.AppLog;
import app.util.CarTypes;
import app.util.DateUtils;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

/**
 * Carries out one order step by step (started with the extra "OrderInfo"). The order's
 * OrderStateContext (shared through OrderCache) uploads each step; this screen shows the state it
 * posts and offers the next step on the slide bar.
 */
public class OrderFlowDetailsActivity extends BaseActivity {

    /**
     * Also the interface name that FinishInterfaceEventBean must carry, the analytics page name
     * and the log tag.
     */
    static final String TAG = "OrderFlowDetailsActivity";
    /**
     * Holds the Parcelable OrderInfoBean; if it is missing, onCreate finishes before any layout is
     * set.
     */
    public static final String EXTRA_ORDER_INFO = "OrderInfo";

    /**
     * The waiting time turns red, with a reminder, after one hour.
     */
    private static final long WAIT_FEE_REMINDER_MILLIS = 60 * 60 * 1000L;
    /**
     * Delay before the DeferredRunnable posted along with the upload-fail bar runs: 10000 ms, that
     * is 10 s.
     */
    private static final long POPUP_AUTO_CLOSE_MILLIS = 10000L;

    /**
     * Anchor under which the upload-fail bar drops down.
     */
    View popwindowf;
    /**
     * onCreate uses these views right after ButterKnife.bind, so each must be set by then or the
     * first setter call throws.
     */
    ImageView leftImg;
    TextView centerTitle;
    TextView rightTitle;
    TextView tvOrdernum;
    LinearLayout llIm;
    LinearLayout llNavigation;
    AddressLineView addressLineView;
    TextView tvCarType;
    TextView tvKilometer;
    FlowLayout flowlayoutTags;
    LinearLayout llTags;
    TextView tvNotes;
    LinearLayout llNotes;
    TextView tvOrderPriceDetails;
    TextView tvOrderPayType;
    /**
     * Hidden and stopped unless the current state has a positive waiting start time.
     */
    MyCountdownView cvCountdownViewTest;
    TextView activityOrderflowOrderstate;
    ImageView imageQuestion;
    LinearLayout activityOrderflowOrderstateParent;
    Button orderFlowLefttabItem;
    GradientView gradientView;
    SlideBar orderFlowLefttabItemSlideBar;
    Button orderFlowRighttabItem;
    RelativeLayout rootview;
    View viewLine1;
    TextView tvUnreadRedPoint;

    Context activityContext;
    Context mContext;
    /**
     * Starts as the intent's copy, then render replaces it with the state machine's own object on
     * every pass.
     */
    OrderInfoBean orderInfo;
    /**
     * Shared through OrderCache, so other holders of the same order id act on this same instance.
     */
    OrderStateContext orderFlowManager;
    /**
     * Rebuilt on every showTitlePopup call; the previous one is dismissed first.
     */
    PopupWindow titlePopup;
    /**
     * At most one is shown at a time; the upload-fail handler returns while it is still showing.
     */
    PopupWindow uploadFailPopup;
    /**
     * Buttons of the confirm dialog. defaultListener uploads the step; a helper may swap in its
     * own pair before showing the dialog.
     */
    DialogInterface.OnClickListener positiveListener;
    /**
     * resetDialogListeners sets this back to null after each confirm dialog closes.
     */
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnClickListener defaultListener;
    /**
     * Decimal id of the order's chat group, filled in once the IM request answers; while it is
     * empty the unread count is not read.
     */
    String groupId;
    /**
     * Set once the one-hour waiting reminder was given.
     */
    boolean isNavigating;
    /**
     * Starts at one hour in milliseconds, the same value as WAIT_FEE_REMINDER_MILLIS.
     */
    long rememberTime = WAIT_FEE_REMINDER_MILLIS;

    /**
     * Created together with the activity on the main thread, so posted runnables run there;
     * onDestroy removes every pending one.
     */
    final Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    /**
     * Registered with the state machine at most once, by createOrderListener.
     */
    private OrderFlowOrderListener orderListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        mContext = this;
        // If this returns null, onCreate finishes before setContentView, bind and register, so
        // onDestroy must cope with unbound views and an unregistered bus.
        orderInfo = getIntent().getParcelableExtra(EXTRA_ORDER_INFO);
        if (orderInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_order_flow_details);
        ButterKnife.bind(this);
        // Registration happens before the state machine is looked up or built, so events it posts
        // may arrive while orderFlowManager is still null.
        EventBus.getDefault().register(this);

        // The close listener is created once and kept as the default, so resetDialogListeners can
        // always restore it.
        defaultListener = new OrderFlowCloseClickListener(this);
        positiveListener = defaultListener;

        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new OrderFlowBackClickListener(this));
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("更多");
        rightTitle.setOnClickListener(new FlowDetailsToggleListener(this));
        imageQuestion.setOnClickListener(new FlowDetailsContactListener(this));
        activityOrderflowOrderstateParent.setOnClickListener(new FlowDetailsExpandListener(this));
        llNavigation.setOnClickListener(new OrderFlowNaviClickListener(this));
        tvOrderPayType.setOnClickListener(new FlowBackClickListener(this));
        // Both start hidden; refreshUnreadCount shows the badge only when the count is above zero.
        llIm.setVisibility(View.GONE);
        tvUnreadRedPoint.setVisibility(View.GONE);
        cvCountdownViewTest.setOnCountdownFinishListener(new CountdownTickListener(this));

        // The order's state machine is shared with the list and the background services.
        orderFlowManager = OrderCache.getGrabber(orderInfo.getOrderId());
        // An existing machine already holds the live order, which may be newer than the intent's
        // copy, so the screen adopts it and asks for a fresh state event.
        if (orderFlowManager != null) {
            orderInfo = orderFlowManager.getOrderInfo();
            orderFlowManager.postStateEvent();
        } else {
            // A new machine is cached so that later screens for the same order reuse it instead of
            // building a second one.
            orderFlowManager = new OrderStateContext(getApplicationContext(), orderInfo, false);
            OrderCache.putGrabber(orderFlowManager);
        }
        // render is called directly because an event posted while the machine was being built is
        // dropped by the null check in the state handler.
        render();

        // IM is used only when the config value is exactly "1"; any other value, null included,
        // skips the group lookup, and the literal-first equals cannot throw.
        if ("1".equals(ConfigUtils.getConfig(this, ConfigKey.OPEN_IM))) {
            DriverRequester.getInstance(this).getImGroupId(new ImGroupInfoCallback(this), orderInfo.getOrderId());
        }
    }

    /**
     * Fills the screen from the current order and offers the step that its state allows.
     */
    void render() {
        // The order is read from the machine on every pass, so state changes it made show up
        // without a new intent.
        orderInfo = orderFlowManager.getOrderInfo();
        int flag = orderInfo.getOrderFlag();

        // Serve type 200 gets a fixed title. Otherwise transTime is taken as seconds, and 1000L
        // keeps the conversion to milliseconds in long arithmetic.
        if (orderInfo.getServeType() == 200) {
            centerTitle.setText("即时服务");
        } else {
            String title = DateUtils.formatDate(new Date(orderInfo.getTransTime() * 1000L));
            // Order type 5 gets a prefix in front of the formatted date.
            centerTitle.setText(orderInfo.getOrderType() == 5 ? "搬家订单" + title : title);
        }
        tvOrdernum.setText(orderInfo.getOrderId());
        renderAddresses();
        tvKilometer.setText(orderInfo.getKilometer() + "公里");
        renderNotesAndTags();
        // If there is no bill info, the price text keeps whatever it already shows.
        if (orderInfo.getBill_info() != null) {
            tvOrderPriceDetails.setText(orderInfo.getBill_info().getBillMoney() + "元=" + orderInfo.getBill_info().getPricestr());
        }
        // carType is a string index into CAR_TYPE_NAMES. A non-numeric value, or null
        // (Integer.parseInt(null) also throws NumberFormatException), leaves the field blank.
        try {
            tvCarType.setText(CarTypes.CAR_TYPE_NAMES.get(Integer.parseInt(orderInfo.getCarType())));
        } catch (NumberFormatException e) {
            tvCarType.setText("");
        }
        tvOrderPayType.setText(payMethodName(orderInfo.getPayMethod()));
        activityOrderflowOrderstate.setText(stateName(flag));

        // For example, a start of 600 s starts the countdown at 600000 ms. A result of -1 stops
        // and hides it, and renderActions then receives -1.
        long startTime = waitStartSeconds(flag);
        if (startTime > 0) {
            cvCountdownViewTest.setVisibility(View.VISIBLE);
            cvCountdownViewTest.start(startTime * 1000L);
        } else {
            cvCountdownViewTest.stop();
            cvCountdownViewTest.setVisibility(View.GONE);
        }
        renderActions(flag, startTime > 0 ? startTime : -1);
    }

    private void renderAddresses() {
        // Pickup is added only when it has at least a main and a secondary line, and it always
        // takes item type 0.
        ArrayList<AddressItemBean> list = new ArrayList<>();
        String[] pickup = orderInfo.getPickupAddressList();
        if (pickup != null && pickup.length >= 2) {
            list.add(new AddressItemBean(0, pickup[0], pickup[1], null, null, new OrderStatusListener(this)));
        }
        if (orderInfo.getDeliver() != null) {
            // Type 2 marks only the last index of the deliver list and type 1 every earlier one;
            // with three entries, indexes 0 and 1 get 1 and index 2 gets 2. Entries with an empty
            // main address are skipped, but each listener keeps its original index i.
            for (int i = 0; i < orderInfo.getDeliver().size(); i++) {
                DeliverInfo d = orderInfo.getDeliver().get(i);
                if (TextUtils.isEmpty(d.getDeliverAddressMain())) {
                    continue;
                }
                int type = i < orderInfo.getDeliver().size() - 1 ? 1 : 2;
                list.add(new AddressItemBean(type, d.getDeliverAddressMain(), d.getDeliverAddressVice(), null, null,
                        new OrderStatusIndexListener(this, i)));
            }
        }
        // The view is cleared before the new list is set, because render runs again on every state
        // event.
        addressLineView.removeAllViews();
        addressLineView.setAddressItemBeanList(list);
    }

    private void renderNotesAndTags() {
        String remark = orderInfo.getRemark();
        if (TextUtils.isEmpty(remark)) {
            llNotes.setVisibility(View.GONE);
        } else {
            llNotes.setVisibility(View.VISIBLE);
            // Line breaks are removed so the note shows as one run of text.
            tvNotes.setText(remark.replace("\n", ""));
            // Any 11-digit run that starts with 1 followed by a digit from 3 to 8 becomes a
            // tappable tel: link.
            Linkify.addLinks(tvNotes, Pattern.compile("[1][345678][0-9]{9}"), "tel:");
        }
        boolean hasTags = orderInfo.getMarklist() != null && !orderInfo.getMarklist().isEmpty();
        // The tags are cleared on every pass so that re-rendering does not duplicate them.
        flowlayoutTags.removeAllViews();
        if (hasTags) {
            llTags.setVisibility(View.VISIBLE);
            for (String item : orderInfo.getMarklist()) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(item);
                flowlayoutTags.addView(textView);
            }
        } else {
            llTags.setVisibility(View.GONE);
        }
        // The divider shows when there are tags, a note, or both.
        viewLine1.setVisibility(hasTags || !TextUtils.isEmpty(remark) ? View.VISIBLE : View.GONE);
    }

    /**
     * Waiting is timed at the pickup (4000) and at a receipt address (4600), from the arrival the
     * server recorded.
     */
    private long waitStartSeconds(int flag) {
        // For example, flag 4000 with a remembered time of 0 returns -1, so no timer starts.
        if ((flag == 4000 || flag == 4600) && orderInfo.getRememberTime() > 0) {
            return orderInfo.getRememberTime();
        }
        return -1;
    }

    /**
     * The slide bar carries the next step of each state; the side buttons carry the extra
     * actions of that state.
     */
    private void renderActions(int flag, long startTime) {
        // The bar and both side buttons are reset before the switch, so no listener or button from
        // the previous state survives a re-render.
        orderFlowLefttabItemSlideBar.reset();
        orderFlowLefttabItemSlideBar.setOnSlideListener(null);
        orderFlowLefttabItemSlideBar.setOnSlideFinishListener(null);
        orderFlowLefttabItem.setVisibility(View.GONE);
        orderFlowRighttabItem.setVisibility(View.GONE);
        // Only the cases listed below keep the slide bar; every other flag, including the
        // cancelled and finished states, hides it.
        boolean slide = true;
        String slideText = "";
        switch (flag) {
            case 2600:
            case 2800:
                slideText = "滑动响应订单";
                orderFlowLefttabItemSlideBar.setOnSlideListener(new OrderFlowSlideListener(this));
                break;
            case 3000:
                slideText = "滑动到达发货地";
                orderFlowLefttabItemSlideBar.setOnSlideListener(new ArriveSlideListener(this));
                break;
            // Same text as state 3000 but a different listener, so the driver sees the same prompt
            // after departing.
            case 3300:
                slideText = "滑动到达发货地";
                orderFlowLefttabItemSlideBar.setOnSlideListener(new PickupDistanceSlideListener(this));
                break;
            case 4000:
                // Order type 10 gets the loading-done text instead of the photo prompt, while the
                // listener stays the same.
                slideText = orderInfo.getOrderType() == 10 ? "滑动装货完成" : "滑动拍摄货物照片";
                orderFlowLefttabItemSlideBar.setOnSlideListener(new WaitTimeSlideListener(this));
                break;
            case 4150:
                slideText = "滑动到达收货地";
                orderFlowLefttabItemSlideBar.setOnSlideListener(new ArriveSlideListenerA(this));
                break;
            case 4600:
                // Leaving applies while some destinations remain. With three deliveries and
                // arriveCount 1 the driver leaves for the next one; with arriveCount 3 the choice
                // falls through to the receipt type.
                if (orderInfo.isMultipleDestination() && orderInfo.getDeliver() != null
                        && orderInfo.getArriveCount() < orderInfo.getDeliver().size()) {
                    slideText = "滑动离开收货地";
                    orderFlowLefttabItemSlideBar.setOnSlideListener(new FinishOrderSlideListener(this, startTime));
                } else if (orderInfo.getReceiptType() == 1) {
                    slideText = "滑动上传回单";
                    orderFlowLefttabItemSlideBar.setOnSlideFinishListener(new ReceiptSlideListener(this, startTime));
                    orderFlowLefttabItem.setVisibility(View.VISIBLE);
                    orderFlowLefttabItem.setText("上传回单");
                    orderFlowLefttabItem.setOnClickListener(new ReceiptClickListener(this, startTime));
                } else {
                    slideText = "滑动服务完成";
                    orderFlowLefttabItemSlideBar.setOnSlideFinishListener(new OrderSlideListener(this, startTime));
                    // Receipt type 2 completes the order on a slide but still offers a second
                    // upload through the left button.
                    if (orderInfo.getReceiptType() == 2) {
                        orderFlowLefttabItem.setVisibility(View.VISIBLE);
                        orderFlowLefttabItem.setText("重新上传回单");
                        orderFlowLefttabItem.setOnClickListener(new ReceiptViewClickListener(this, startTime));
                    }
                }
                // In state 4600 the right button always shows; only its listener depends on
                // whether the order has several destinations.
                orderFlowRighttabItem.setVisibility(View.VISIBLE);
                orderFlowRighttabItem.setText("再次出发");
                if (orderInfo.isMultipleDestination()) {
                    orderFlowRighttabItem.setOnClickListener(new ReceiptAgainClickListener(this, startTime));
                } else {
                    orderFlowRighttabItem.setOnClickListener(new OrderFlowLeaveClickListener(this, startTime));
                }
                break;
            case 4800:
                slideText = "滑动到达收货地";
                orderFlowLefttabItemSlideBar.setOnSlideListener(new ArriveSlideListenerB(this));
                break;
            // State 5000 has no slide. A plain button is used, whose listener refreshes the order.
            case 5000:
                slide = false;
                orderFlowLefttabItem.setVisibility(View.VISIBLE);
                orderFlowLefttabItem.setText("确认服务完成");
                orderFlowLefttabItem.setOnClickListener(new RefreshOrderClickListener(this));
                break;
            default:
                slide = false;
                break;
        }
        // From 3000 up to, but not including, 4150 (states 3000, 3300 and 4000) the right button
        // is set up for transfer; 4600 lies outside this range, so nothing is overwritten.
        if (flag >= 3000 && flag < 4150) {
            orderFlowRighttabItem.setVisibility(View.VISIBLE);
            orderFlowRighttabItem.setText("转单");
            orderFlowRighttabItem.setOnClickListener(new OrderChangeClickListener(this));
        }
        // Bar and hint are hidden together, and the hint text is still set when it stays empty.
        orderFlowLefttabItemSlideBar.setVisibility(slide ? View.VISIBLE : View.GONE);
        gradientView.setVisibility(slide ? View.VISIBLE : View.GONE);
        gradientView.setStringToShow(slideText);
    }

    /**
     * Unknown flags fall back to the message asking to refresh the list.
     */
    private static String stateName(int flag) {
        switch (flag) {
            case 2100:
            case 2200:
                return "等待抢单结果";
            case 2600:
            case 2800:
                return "等待司机响应";
            case 3000:
                return "等待服务";
            case 3300:
                return "已出发";
            case 4000:
                return "已到达发货地";
            case 4150:
                return "已离开发货地";
            case 4600:
                return "已到达收货地";
            case 4800:
                return "已离开收货地";
            case 5000:
                return "服务完成";
            case 10000:
                return "订单已取消";
            case 20000:
                return "订单已完成";
            default:
                return "订单状态异常，请刷新列表";
        }
    }

    /**
     * Unknown pay methods show an empty label.
     */
    private static String payMethodName(int payMethod) {
        switch (payMethod) {
            case 1:
                return "余额支付";
            case 2:
                return "在线支付";
            case 3:
                return "发货人现金支付";
            case 4:
                return "收货人现金支付";
            default:
                return "";
        }
    }

    /**
     * Uploads the current step as triggered by the driver.
     */
    void proceedOrderFlow() {
        // The manual-trigger mark goes on the machine's own order object before the upload, not on
        // this screen's field.
        orderFlowManager.getOrderInfo().setTemp_manualTrigger(true);
        orderFlowManager.uploadStateNow();
    }

    /**
     * Takes a fresh position first, then uploads the step.
     */
    void uploadLocationManually() {
        // The position request only starts here; the upload follows at once without this method
        // waiting for a fix.
        AMAPLocationService.requestLocationUpdate(activityContext);
        proceedOrderFlow();
    }

    /**
     * Asks the driver to confirm the step with the state's prompt: positiveListener on yes,
     * negativeListener on no (the slide bar is reset either way).
     */
    void showConfirmDialog() {
        // An empty prompt falls back to a generic question, and a null positiveListener falls back
        // to the default close listener.
        String prompt = orderFlowManager.getPrompt();
        DialogInterface.OnClickListener positive = positiveListener != null ? positiveListener : defaultListener;
        new AlertDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(prompt) ? "确定继续吗？" : prompt)
                .setCancelable(false)
                .setPositiveButton("确定", positive)
                .setNegativeButton("取消", new SlideBarDialogClickListener(this))
                .setOnDismissListener(new ConfirmDialogDismissListener(this))
                .show();
    }

    /**
     * The driver is away from the address: take a fresh position, then ask to confirm.
     */
    void showPromptAndUploadLocation() {
        // As in uploadLocationManually, the location request does not wait before the dialog is
        // shown.
        AMAPLocationService.requestLocationUpdate(activityContext);
        showConfirmDialog();
    }

    /**
     * Back to the default dialog buttons once a confirm dialog closed.
     */
    void resetDialogListeners() {
        // Once the dialog has closed, any pair a helper swapped in must not carry over to the next
        // dialog.
        positiveListener = defaultListener;
        negativeListener = null;
    }

    /**
     * Follows the order's changes from the state machine (e.g. the payment the server reports).
     */
    void createOrderListener() {
        // The null check keeps repeated calls from registering the listener twice; onDestroy
        // removes it.
        if (orderListener == null) {
            orderListener = new OrderFlowOrderListener(this);
            orderFlowManager.addListener(orderListener);
        }
    }

    /**
     * Now on the server's clock, in seconds (ConfigKey.DIFERENCETIME holds the offset).
     */
    long getServerTimeSeconds() {
        // The stored offset is subtracted: with now 1000 and an offset of 30 the result is 970,
        // and with "-30" it is 1030. A missing or non-numeric offset gives local time, since
        // Long.parseLong(null) also throws NumberFormatException.
        long now = System.currentTimeMillis() / 1000;
        try {
            return now - Long.parseLong(ConfigUtils.getConfig(this, ConfigKey.DIFERENCETIME));
        } catch (NumberFormatException e) {
            return now;
        }
    }

    /**
     * Menu under the title: transfer the order (before leaving the pickup), change the price (from
     * departure until paid) and call customer service.
     */
    void showTitlePopup(boolean showChange, boolean showService) {
        // Any earlier menu is closed so that only one is open.
        PopupWindowUtils.dismissPopup(titlePopup);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setFocusableInTouchMode(true);
        // 12 dp converted to pixels; at density 2.0 this gives 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // The window is created before the items so that the price and cancel listeners get this
        // same instance. Passing true makes it focusable, which the back-key listener needs.
        titlePopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transfer item copies the right button's current text and appears only when that
        // button is visible.
        if (showChange && orderFlowRighttabItem.getVisibility() == View.VISIBLE) {
            TextView change = new TextView(this);
            change.setText(orderFlowRighttabItem.getText());
            change.setPadding(padding, padding, padding, padding);
            change.setOnClickListener(new PopupTabClickListener(this));
            content.addView(change);
        }
        int flag = orderInfo.getOrderFlag();
        // The price item shows for flags 3300 through 5000 inclusive.
        if (flag >= 3300 && flag <= 5000) {
            TextView price = new TextView(this);
            price.setText("修改价格");
            price.setPadding(padding, padding, padding, padding);
            price.setOnClickListener(new ModifyPriceClickListener(this, titlePopup));
            content.addView(price);
        }
        if (showService) {
            TextView service = new TextView(this);
            service.setText("联系客服");
            service.setPadding(padding, padding, padding, padding);
            service.setOnClickListener(new PopupActionClickListener(this));
            content.addView(service);
        }
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new PopupDismissListener(this, titlePopup));
        content.addView(cancel);
        content.setOnKeyListener(new PopupBackKeyListener(this, titlePopup));
        titlePopup.showAsDropDown(rightTitle);
    }

    /**
     * The user pays online: a note that the waiting fee is paid with the order, with customer
     * service at hand.
     */
    void showWaitTimePayPopup() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setFocusableInTouchMode(true);
        // A new window is built on every call and is not stored in a field, so only its own
        // listeners hold it.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView message = new TextView(this);
        message.setText("本单为线上支付，等待费等费用请提醒用户在线支付，如有疑问请联系客服");
        content.addView(message);
        Button know = new Button(this);
        know.setText("知道了");
        know.setOnClickListener(new DismissPopupClickListener(this, window));
        content.addView(know);
        Button service = new Button(this);
        service.setText("联系客服");
        service.setOnClickListener(new CopyAndDismissListener(this, window));
        content.addView(service);
        // The content is focusable in touch mode, which lets this key listener receive the back
        // key.
        content.setOnKeyListener(new OrderFlowPopupKeyListener(this, window));
        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Tells the order list about this order's state.
     */
    void sendOrderUpdateEvent() {
        // The list receives the id, the flag and the arrive count, which is enough to update its
        // row without a reload.
        EventBus.getDefault().post(new UpdateCurrentOrderFragmentOrderInfoMessageBean(orderInfo.getOrderId(),
                orderInfo.getOrderFlag(), orderInfo.getArriveCount()));
    }

    void startNavigation() {
        GPSNaviActivity.startNavigation(this, orderInfo);
    }

    /**
     * Unread messages of the order's group chat.
     */
    void refreshUnreadCount() {
        // The count stays 0 and the badge hidden when there is no group id, no conversation, or a
        // non-numeric id; the non-numeric case is also logged.
        int count = 0;
        if (!TextUtils.isEmpty(groupId)) {
            try {
                Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                if (conversation != null) {
                    count = conversation.getUnReadMsgCnt();
                }
            } catch (NumberFormatException e) {
                AppLog.warn(TAG, "bad group id " + groupId);
            }
        }
        tvUnreadRedPoint.setText(String.valueOf(count));
        tvUnreadRedPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    void upDataLog(String message) {
        // Each message is prefixed with the order id so entries can be traced to an order.
        AppLog.errorQuiet(TAG, orderInfo.getOrderId() + " " + message);
    }

    private boolean isThisOrder(String orderId) {
        // The comparison is null-safe on both sides; a null orderId never matches.
        return orderInfo != null && orderInfo.getOrderId() != null && orderInfo.getOrderId().equals(orderId);
    }

    private static boolean isForThisScreen(int interfaceFlag, Bundle extra, OrderInfoBean order) {
        // The event must target this screen's flag. It then applies when no order id came with it,
        // or when the id matches this order.
        return interfaceFlag == ShowLoadingDialogMessageBean.FLAG_OrderFlowDetailsActivity
                && (extra == null || extra.getString("orderId") == null || extra.getString("orderId").equals(order.getOrderId()));
    }

    /**
     * Every state event of the order (state entered, refreshed, cancelled, finished, exception)
     * re-renders the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseOrderStatusEventBean eventBean) {
        // The state machine posts its first event from its constructor, before it is assigned.
        if (orderFlowManager == null || !isThisOrder(eventBean.getOrderId()) || isFinishing()) {
            return;
        }
        // A full render rather than a partial update, so every view follows the new flag.
        render();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResetSlideBarEventBean eventBean) {
        if (isThisOrder(eventBean.getOrderId())) {
            // A reset puts the slide bar back after a step that was not carried out.
            orderFlowLefttabItemSlideBar.reset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EnableOrderActionButtonsEventBean eventBean) {
        if (isThisOrder(eventBean.getOrderId())) {
            setActionsEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisableOrderActionButtonsEventBean eventBean) {
        if (isThisOrder(eventBean.getOrderId())) {
            setActionsEnabled(false);
        }
    }

    /**
     * All three controls change together, so no action stays usable while the others are locked.
     */
    private void setActionsEnabled(boolean enabled) {
        orderFlowLefttabItem.setEnabled(enabled);
        orderFlowRighttabItem.setEnabled(enabled);
        orderFlowLefttabItemSlideBar.setEnabled(enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LevaeShipShowPopUpWidowBean eventBean) {
        // The online-payment note is skipped while the screen is closing, since a popup cannot be
        // shown on it then.
        if (isThisOrder(eventBean.getOrderId()) && !isFinishing()) {
            showWaitTimePayPopup();
        }
    }

    /**
     * The order was handed over to another driver (OrderChangeActivity sends its order number).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderChangeSuccessEventBean eventBean) {
        // Matched against the order number rather than the order id that the other handlers use.
        if (orderInfo != null && orderInfo.getOrderNum() != null && orderInfo.getOrderNum().equals(eventBean.getOrderId())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowLoadingDialogMessageBean eventBean) {
        if (!isForThisScreen(eventBean.getInterfaceFlag(), eventBean.getExtraData(), orderInfo) || isFinishing()) {
            return;
        }
        // The dialog is created once; the prompt of the first event is kept for every later show.
        if (loadingDialog == null) {
            loadingDialog = TextUtils.isEmpty(eventBean.getLoadingPrompt())
                    ? new LoadingDialog(this, "正在提交...") : new LoadingDialog(this, eventBean.getLoadingPrompt());
        }
        loadingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DismissLoadingDialogMessageBean eventBean) {
        // Dismissal needs the same screen and order match as showing does.
        if (isForThisScreen(eventBean.getInterfaceFlag(), eventBean.getExtraData(), orderInfo)
                && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishInterfaceEventBean eventBean) {
        // Both the interface name and the order must match, so events meant for other screens or
        // orders are ignored.
        if (TAG.equals(eventBean.getInterfaceName()) && isThisOrder(eventBean.getOrderId())) {
            finish();
        }
    }

    /**
     * Location uploads have failed for a while: offer the phone's settings help or to ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowUploadLocationFailNotificationEventBean eventBean) {
        // Nothing is shown while the screen is closing or while a bar is already up, so bars never
        // pile up.
        if (isFinishing() || (uploadFailPopup != null && uploadFailPopup.isShowing())) {
            return;
        }
        View content = MainActivity.uploadFailBar(this, new MiuiPermissionClickListener(this), new OrderFlowTimestampClickListener(this));
        uploadFailPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        uploadFailPopup.showAsDropDown(popwindowf);
        // The runnable runs 10 s later unless onDestroy removes it first.
        handler.postDelayed(new DeferredRunnable(this), POPUP_AUTO_CLOSE_MILLIS);
    }

    @Override
    public void onBackPressed() {
        // The list is updated before the default back handling finishes the screen.
        sendOrderUpdateEvent();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // The unread count is refreshed on every return to the screen once a group id is known.
        if (!TextUtils.isEmpty(groupId)) {
            refreshUnreadCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        // Pending runnables go first, so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        PopupWindowUtils.dismissPopup(titlePopup);
        PopupWindowUtils.dismissPopup(uploadFailPopup);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Removing the listener matters because the state machine stays cached after this screen
        // is gone.
        if (orderListener != null) {
            orderFlowManager.removeListener(orderListener);
        }
        // The null check covers an early finish in onCreate, when no view was bound.
        if (cvCountdownViewTest != null) {
            cvCountdownViewTest.stop();
        }
        // The registration check covers the same early finish, where register was never called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
