/*
 * Handles leaving a receipt address, state 4800, whose upload asks the server to move the order to
 * 4600. Entering the state only stops the AutomaticJudgmentService run for the order. uploadState
 * returns early when no location is stored. Otherwise it posts a loading-dialog event and sends a
 * leave request through DriverRequester with the converted coordinates, the manual-trigger flag as
 * 1 or 0 and the wait time, leaving the reply to the callback that orderContext creates.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.LeaveReceiptStateEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

public class LeaveReceiptState extends OrderState {
    private static final String STATE_NAME = "LeaveReceiptState4800";
    public static final int STATE_CODE = 4800;

    public LeaveReceiptState(Context context, OrderStateContext orderContext) {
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
        LocationInfo lastLocation = ConfigUtils.getLastLocation(context);
        // A missing location skips both the dialog and the request, so the state stays unreported.
        if (lastLocation == null) {
            return;
        }
        //显示加载弹窗
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderContext.getOrderInfo().getOrderId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, bundle));

        //提交位置信息
        if (lastLocation != null) {
            LatLng latLng= CoordinateUtils.toLatLng(lastLocation.getLatitude(),lastLocation.getLongitude());
            DriverRequester.getInstance(context).executeLeaveOrder(orderContext.createOrderCallback( orderContext.getOrderInfo()), orderContext.getOrderInfo().getOrderId(), getNextStateCode(), orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0, latLng.latitude, latLng.longitude,
                        "", null, 0, orderContext.getOrderInfo().getWaitTime());
        }
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LeaveReceiptStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public int getStateCode() {
        return STATE_CODE;
    }

    @Override
    int getNextStateCode() {
        // Next code 4600 is the same target LeaveShipLocationState uses, sent with the same leave
        // request.
        return 4600;
    }

    @Override
    String getPrompt() {
        return "当前位置不是客户指定收货地，您确认到达收货地吗? 如果与事实不符合，您将受到严厉惩罚";
    }
}
