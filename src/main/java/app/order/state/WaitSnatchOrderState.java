/*
 * Order state with code 2100, held in timeoutMillis, whose upload reports the next state 2200
 * through updateSnatchState. Entering it stops the automatic judgment service for the order, and
 * postStateEvent announces the order id on EventBus.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.WaitSnatchOrderStateEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

/*
* 等待抢单[2100]
* */
public class WaitSnatchOrderState extends OrderState{
    private static final String TAG = "WaitSnatchOrderState";
    public final static int timeoutMillis = 2100;

    public WaitSnatchOrderState(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    void prepare() {
    }

    @Override
    void onEnter(){
        AutomaticJudgmentService.stopJudgment(context,orderContext.getOrderInfo());
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WaitSnatchOrderStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public void uploadState() {

        // Uploading happens only when orderContext is not enabled. When it is enabled the call
        // does nothing, so no dialog appears and no request is sent.
        if (!orderContext.getEnabled()){
            LocationInfo info = ConfigUtils.getLastLocation(context);
            // Without a last known location the upload is skipped as well.
            if (info == null)
                return;
            LatLng latLng = CoordinateUtils.toBaiduLatLng(info.getLatitude(), info.getLongitude());
            Bundle data = new Bundle();
            data.putString("orderId", orderContext.getOrderInfo().getOrderId());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, data));
            // Sends the order id, next state 2200, the manual trigger flag as 1 or 0, the
            // Baidu-converted coordinates and the wait time, with a callback from orderContext.
            // The zero argument here is passed as a long, 0L.
            DriverRequester.getInstance(context).updateSnatchState(
                    orderContext.createOrderCallback(orderContext.getOrderInfo()),
                    orderContext.getOrderInfo().getOrderId(), getNextStateCode(),
                    orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0,
                    latLng.latitude, latLng.longitude,  "", null,
                    0L,  orderContext.getOrderInfo().getWaitTime());

        }

    }

    @Override
    public String getPrompt() {
        return "你确定[等待司机抢单]吗?";
    }

    @Override
    int getNextStateCode() {
        return 2200;
    }

    @Override
    public int getStateCode() {
        return timeoutMillis;
    }
}
