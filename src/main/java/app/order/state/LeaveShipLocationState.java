/*
 * Handles leaving the shipping location, state 4150, whose upload requests 4600 through the same
 * leave call LeaveReceiptState uses. Entering the state stops automatic judgment for the order.
 * uploadState needs a stored location; it posts a loading-dialog event and sends the converted
 * coordinates with the manual-trigger flag and the wait time. getPrompt picks the confirmation
 * text from two flags on the order.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.LeaveShipLocationStateEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

public class LeaveShipLocationState extends OrderState {
    private static final String STATE_NAME = "LeaveShipLocationState4150";
    public static final int STATE_CODE = 4150;

    public LeaveShipLocationState(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    void prepare() {

    }

    @Override
    void onEnter() {
        AutomaticJudgmentService.stopJudgment(context, orderContext.getOrderInfo());
    }

    @Override
    public void uploadState() {
        //准备上传的位置信息
        LocationInfo info = ConfigUtils.getLastLocation(context);
        // No location means no dialog and no request.
        if (info == null) {
            return;
        }
        //显示加载弹窗
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderContext.getOrderInfo().getOrderId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, bundle));

        if(info != null) {
            LatLng latLng= CoordinateUtils.toLatLng(info.getLatitude(),info.getLongitude());
            //提交位置信息
            DriverRequester.getInstance(context).executeLeaveOrder(orderContext.createOrderCallback(orderContext
                            .getOrderInfo()), orderContext.getOrderInfo().getOrderId(),
                    getNextStateCode(), orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0,
                    latLng.latitude, latLng.longitude,
                    "", null, 0, orderContext.getOrderInfo().getWaitTime());
        }
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LeaveShipLocationStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public int getStateCode() {
        return STATE_CODE;
    }

    @Override
    int getNextStateCode() {
        // 4600 is the code ExecuteOrderCallback clears from a pending pass-over when the server
        // reports a trip change.
        return 4600;
    }

    @Override
    public String getPrompt() {
        // Checks run in order: a multi-destination order gets the arrival warning even if
        // temp_leaveReceiptAgain is set, and only otherwise does that flag bring the trip-change
        // warning.
        if (orderContext.getOrderInfo().isMultipleDestination()) {
            return "当前位置不是客户指定收货地，您确认到达收货地吗? 如果与事实不符合，您将受到严厉惩罚";
        }
        if(orderContext.getOrderInfo().isTemp_leaveReceiptAgain()) {
            return "请注意：该操作会导致行程变更，请确认客户知晓该变更，若违反规定无故进行行程变更，您的信用将会降低并受到处罚。";
        }
        // With neither flag set, the same arrival warning is returned.
        return "当前位置不是客户指定收货地，您确认到达收货地吗? 如果与事实不符合，您将受到严厉惩罚";
    }
}
