/*
 * Handles the stage where the driver has set off toward the pickup, code 3300, whose upload asks
 * the server to move the order to 4000. uploadState needs a last known location. It posts a
 * loading-dialog event for the order, converts the coordinates with CoordinateUtils and sends a
 * departure request carrying the manual-trigger flag as 1 or 0 and the order's wait time. onEnter
 * can chain straight into that upload when the order is marked to pass over to 4000.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.DriverDepartureStateEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

public class DriverDepartureState extends OrderState {
    private static final String STATE_NAME = "DriverDepartureState3300";
    public static final int STATE_CODE = 3300;

    public DriverDepartureState(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    void prepare() {}

    @Override
    void onEnter() {
        // A pass-over target of 4000 matches getNextStateCode, so entering this state stops
        // automatic judgment and uploads at once. Resetting the target to 0 afterwards keeps a
        // later entry from uploading again.
        if (orderContext.getOrderInfo().getTemp_passOverToState() == 4000) {
            AutomaticJudgmentService.stopJudgment(context, orderContext.getOrderInfo());
            orderContext.uploadStateNow();
            orderContext.getOrderInfo().setTemp_passOverToState(0);
        }
    }

    @Override
    public void uploadState() {
        //准备上传的位置信息
        LocationInfo lastLocation = ConfigUtils.getLastLocation(context);
        if (lastLocation == null) {
            return;
        }
        //显示加载对话框
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderContext.getOrderInfo().getOrderId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null,bundle));

        //提交位置信息
        if (lastLocation != null) {
            LatLng latLng= CoordinateUtils.toLatLng(lastLocation.getLatitude(),lastLocation.getLongitude());
            // For example, a manually triggered departure sends next state 4000 with trigger value
            // 1, while an automatic one sends 0.
            DriverRequester.getInstance(context).executeDepartureOrder(orderContext.createOrderCallback(orderContext.getOrderInfo()), orderContext.getOrderInfo().getOrderId(), getNextStateCode(), orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0, latLng.latitude, latLng.longitude,
                        "", null, 0, orderContext.getOrderInfo().getWaitTime());
        }
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DriverDepartureStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public int getStateCode() {
        return STATE_CODE;
    }

    @Override
    int getNextStateCode() {
        return 4000;
    }

    @Override
    String getPrompt() {
        return "当前位置不是客户指定发货地，您确认到达发货地吗?如果与事实不符合，您将受到严厉惩罚";
    }
}
