/*
 * Models the cancelled stage of an order, an end state whose next-state code is its own code,
 * 10000. Entering it stops the AutomaticJudgmentService run for the order, cancels the context's
 * timers and clears the order's grabber flag in OrderCache. uploadState reads the last stored
 * location and posts a loading-dialog event keyed by the order id. It then sends the cancel
 * request through DriverRequester, using the callback that orderContext builds for the order.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.CancelOrderStateEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;
import app.order.OrderCache;

public class CancelOrderState extends OrderState {
    private static final String STATE_NAME = "CancelOrderState";
    public static final int STATE_CODE = 10000;

    public CancelOrderState(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    void prepare() {

    }

    @Override
    void onEnter() {
        // Cleanup runs on entry so that no judgment or timer keeps acting on an order that has
        // ended; ExceptionOrderState runs the same three steps.
        AutomaticJudgmentService.stopJudgment(context, orderContext.getOrderInfo());
        orderContext.cancelTimers();
        OrderCache.stopGrabber(orderContext.getOrderInfo().getOrderId()); //订单停止抢到标志
    }

    @Override
    public int getStateCode() {
        return STATE_CODE;
    }

    @Override
    int getNextStateCode() {
        // Returning STATE_CODE means the cancel request asks the server for 10000 itself rather
        // than for a further stage.
        return STATE_CODE;
    }

    @Override
    public void uploadState() {
        //准备上传的位置信息
        LocationInfo info = ConfigUtils.getLastLocation(context);
        // With no stored location the method returns before the dialog or the request, so nothing
        // is sent.
        if (info == null) {
            return;
        }
        //显示加载对话框消息
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderContext.getOrderInfo().getOrderId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, bundle));

        if(info != null) {
            LatLng latLng= CoordinateUtils.toLatLng(info.getLatitude(),info.getLongitude());
            //提交位置信息
            DriverRequester.getInstance(context).executeCancelOrder(orderContext.createOrderCallback(orderContext
                            .getOrderInfo()), orderContext.getOrderInfo().getOrderId(),
                    getNextStateCode(),
                    orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0,
                    latLng.latitude, latLng.longitude,
                    "", null, 0, orderContext.getOrderInfo().getWaitTime());
        }
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CancelOrderStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    String getPrompt() {
        return "你确定[订单取消]吗?";
    }
}
