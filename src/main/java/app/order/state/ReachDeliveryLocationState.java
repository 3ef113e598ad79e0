/*
 * State for flag 4000. Entering it stops automatic judgment for the order. Uploading reads the
 * last saved location, converts it to Baidu coordinates and posts a loading-dialog event for the
 * order. It then reports arrival to the server with the next code and an ExecuteOrderCallback from
 * the context. The next code is 5000 for orderType 10 and 4150 for any other type.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.push.ToastUtils;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.ReacheDeliveryLocationStateEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;

public class ReachDeliveryLocationState extends OrderState {

    private static final String TAG = "ReacheDeliveryLocationState4000";

    public static final int CODE = STATE_CODE_4000;

    public ReachDeliveryLocationState(Context context,
                                      OrderStateContext orderStateContext) {
        super(context, orderStateContext);
    }

    @Override
    void prepare() {

    }

    @Override
    void onEnter() {
        AutomaticJudgmentService.stopJudgment(context,
                orderContext.getOrderInfo());
    }

    @Override
    public void uploadState() {
        LocationInfo lastLocation = ConfigUtils.getLastLocation(context);
        // Without a saved location, nothing is reported and the driver sees a retry toast. No
        // loading dialog appears, because that event is posted only after this check.
        if (lastLocation == null) {
            ToastUtils.showToastMessage(context, "获取定位失败,请稍后重试！");
            return;
        }
        LatLng lnglat = CoordinateUtils.toBaiduLatLng(
                lastLocation.getLatitude(), lastLocation.getLongitude());

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderContext.getOrderInfo().getOrderId());
        EventBus.getDefault().post(new ShowLoadingDialogMessageBean(
                1, null, bundle));

        // The manual-trigger flag is sent as 1 or 0. The code reported is the next state's code,
        // not 4000.
        DriverRequester.getInstance(context).reportReachDelivery(
                orderContext.createOrderCallback(orderContext.getOrderInfo()),
                orderContext.getOrderInfo().getOrderId(), getNextStateCode(),
                orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0,
                lnglat.latitude, lnglat.longitude, "", null, 0,
                orderContext.getOrderInfo().getWaitTime());
    }

    /**
     * 获取确认提示
     */
    @Override
    public String getPrompt() {
        // Multi-destination orders ask about receipt location arriveCount+1, so arriveCount 0
        // gives location 1. Otherwise the leaveReceiptAgain flag picks a route-change warning, and
        // without it the prompt is a service-finished confirmation.
        if (orderContext.getOrderInfo().isMultipleDestination()) {
            return "你确定到达收货地"
                    + (orderContext.getOrderInfo().getArriveCount() + 1) + "吗？";
        } else {
            if (orderContext.getOrderInfo().isTemp_leaveReceiptAgain()) {
                return "请注意：该操作会导致行程变更，请确认客户知晓该变更，若违反规定无故进行行程变更，您的信用将会降低并受到处罚。";
            } else {
                return "你确定服务完成吗？";
            }
        }
    }

    @Override
    int getNextStateCode() {
        if (orderContext.getOrderInfo().getOrderType() == 10) {
            return OrderState.STATE_CODE_5000;
        } else {
            return OrderState.STATE_CODE_4150;
        }
    }

    @Override
    public void postStateEvent() {
        EventBus.getDefault().post(new ReacheDeliveryLocationStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public int getStateCode() {
        return CODE;
    }
}
