/*
 * Handles an available-order push. The constructor reports receipt, decodes the Base64 payload,
 * gunzips it to UTF-8 JSON and parses an OrderInfoPushBean. Expired orders and orders already in
 * the current list are only reported. Otherwise, any countdown entry with the same id is removed,
 * ProcessPushService is started with the bean, and the screen is lit and a sound played when no
 * call is active. onAfterShow then broadcasts the order and may open the grab page. Outcomes,
 * including exceptions, are uploaded through reportHandleResult, and pushBean must be set before
 * onAfterShow reads it.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import android.util.Base64;
import app.order.OrderCache;
import app.driver.request.DriverRequester;
import app.util.ActivityChecker;
import app.util.PushWakeUtils;
import app.util.Reporter;

import com.norvenia.driver.activity.GrabOrderDetailsActivity;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.OrderInfoPushBean;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.bean.event.AvailableOrderPushEventBean;
import com.norvenia.driver.component.ApplicationController;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.service.ProcessPushService;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.OrderUtils;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 收单通知处理
 */
public class AvailableOrderPushHandler extends PushNotification {
    private final String pushType = "AvailableOrder";
    private OrderInfoPushBean pushBean;
    private String resultState;

    public AvailableOrderPushHandler(Context context, PushInfo info) {
        super(context, info);

        // Only pushes that carry a compressed message are processed; anything else leaves pushBean
        // null and does nothing more.
        if (info != null && !TextUtils.isEmpty(info.getZipmsg())) {
            // Receipt is reported before decoding, so it is sent even if the payload later fails;
            // the callback ignores the result.
            DriverRequester.getInstance(context).reportPushReceived(new CommonFailedCallback(this), info.getOrderNum());
            // 后台已经压缩处理过，先解码
            String codedCompressedStr = info.getZipmsg();
            try {
                // 再解压
                ByteArrayBuffer buffer = new ByteArrayBuffer(4096);
                byte[] bytes = Base64.decode(codedCompressedStr, Base64.DEFAULT);
                GZIPInputStream gzipInputStream = new GZIPInputStream(
                        new ByteArrayInputStream(bytes));
                byte buf[] = new byte[4096];

                while (true) {
                    int readBytes = gzipInputStream.read(buf);
                    if (readBytes == -1) {
                        break;
                    }
                    buffer.append(buf, 0, readBytes);
                }
                gzipInputStream.close();
                String realMsg = new String(buffer.toByteArray(), "UTF-8");
                // json转对象
                OrderInfoPushBean orderInfoPushBean = new Gson().fromJson(realMsg, OrderInfoPushBean.class);
                // The order is dropped when Gson yields null or when the time difference exceeds
                // the bean's et; for example, a difference of 20 against an et of 15 gives
                // isShowOrder_!=1.
                if (orderInfoPushBean == null
                    || OrderUtils.getTimeDiffSeconds(context) > orderInfoPushBean.getEt()) {
                    resultState = "isShowOrder_!=1";
                } else {
                    String orderId = orderInfoPushBean.getId();
                    // A matching orderId in the refreshed current list means the order is already
                    // held, so the handler reports and returns early, and the report after the
                    // branch is skipped.
                    List<OrderInfoBean> list = OrderCache.refreshOrders(this.context, 0, null);
                    for (OrderInfoBean orderInfoBean : list) {
                        if (orderId.equals(orderInfoBean.getOrderId())) {
                            resultState = "currentListAlreadyHasThisOrder";
                            // 上报
                            reportHandleResult(resultState, orderId);
                            return;
                        }
                    }
                    // At most one countdown entry with the same id is removed, through the
                    // iterator so the list can change while looping, letting this push replace it.
                    for (Iterator itr = OrderCache.getCountdownOrders().iterator(); itr.hasNext(); ) {
                        if (((CountdownOrderInfo) itr.next()).getId().equals(orderInfoPushBean.getId())) {
                            itr.remove();
                            break;
                        }
                    }
                    // pushBean is assigned here, before onAfterShow and PlaySoundTask, which both
                    // read it.
                    pushBean = orderInfoPushBean;
                    Intent intentOrder = new Intent(this.context, ProcessPushService.class);
                    intentOrder.putExtra(ProcessPushService.EXTRA_MESSAGE_TYPE, 1);
                    intentOrder.putExtra(ProcessPushService.EXTRA_PUSH_BEAN, pushBean);
                    this.context.startService(intentOrder);
                    resultState = "successGetOrder";
                    // Screen wake and sound are skipped during a call; the sound plays on its own
                    // thread.
                    if (!DeviceUtils.isInCall(this.context)) {
                        PushWakeUtils.lightScreen(this.context);
                        new Thread(new PlaySoundTask(this, pushBean)).start();
                    }
                    onAfterShow();
                    // The favorite status is fetched after onAfterShow; FavoriteOrderCallback
                    // copies it into the countdown order once that order exists.
                    DriverRequester.getInstance(context).getFavoriteOrder(orderId, new FavoriteOrderCallback(this, orderId));
                }
                // 上报
                reportHandleResult(resultState, info.getOrderNum());
            } catch (Exception e) {
                // A failure in decoding, decompressing, parsing or dispatch is reported with the
                // exception message in place of a state.
                e.printStackTrace();
                // 上报
                reportHandleResult("errorCode:" + e.getMessage(), info.getOrderNum());
            }
        }
    }

    //上报操作结果
    private void reportHandleResult(String resultState, String orderNum) {
        // Uploads code 1000 with the state and order number joined as text; upload exceptions are
        // caught, so reporting does not interrupt push handling.
        try {
            new Reporter(context).upload(1000,
                resultState + ",orderId" + orderNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the app is in the background or when MainActivity, the history order list
     * or the personal info page is on top; returns false for any other foreground page.
     */
    private boolean shouldSuppressOrderPush() {
        boolean isForeground = ApplicationController.isForeground();
        if (isForeground) {
            // 主页
            if (ActivityChecker.isActivityOnTop(context, "MainActivity")) {
                return true;
            }
            // 历史订单页
            if (ActivityChecker.isActivityOnTop(context, "com.norvenia.driver.activity.HistoryOrderListActivity")) {
                return true;
            }
            // 我的个人信息
            if (ActivityChecker.isActivityOnTop(context, "com.norvenia.driver.controller.activity.MyInfoActivity")) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onAfterShow() {
        // The order id, and whether isd equals 1, are posted on the default EventBus before the
        // page check.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AvailableOrderPushEventBean(pushBean.getId(), pushBean.getIsd() == 1));
        // 在抢单详情页且超时，或在主页等页面、处于后台时，打开抢单页
        if ((ActivityChecker.isActivityOnTop(context, GrabOrderDetailsActivity.class.getName())
            && GrabOrderDetailsActivity.isGrabTimeout())
            || shouldSuppressOrderPush()) {
            // Even when the page conditions hold, the grab page opens only if OrderCache is
            // enabled.
            if (OrderCache.isEnabled()) {
                OrderUtils.openGrabOrder(context, pushBean.getId());
            }
        }
    }

    @Override
    protected void onShown() {

    }

    @Override
    protected String getSpeechText() {
        return null;
    }

    @Override
    protected boolean shouldShowNotification() {
        // No system notification is posted for this push; the service start, screen wake and sound
        // act instead.
        return false;
    }

    @Override
    protected boolean isSpeakImmediately() {
        return true;
    }

    @Override
    protected boolean canSpeak() {
        return false;
    }
}
