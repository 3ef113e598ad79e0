/*
 * Order state with code 2200, held in timeoutMillis, whose upload reports the next state 3000
 * through updateOrderState. onEnter stops the automatic judgment service for the current order,
 * and postStateEvent posts the order id on EventBus for listeners.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.WaitSnatchResultStateEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

/*
* 等待抢单[2200]
* */
public class WaitSnatchResultState extends OrderState{
    private static final String TAG = "WaitSnatchResultState";
    public final static int timeoutMillis = 2200;

    public WaitSnatchResultState(Context context, OrderStateContext orderContext) {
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
        org.greenrobot.eventbus.EventBus.getDefault().post(new WaitSnatchResultStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public void uploadState() {
        LocationInfo info = ConfigUtils.getLastLocation(context);
        // Returning here skips both the loading-dialog event and the request when no last location
        // is known.
        if (info == null)
            return;
        // The stored location is converted to Baidu coordinates before it is sent.
        LatLng latLng = CoordinateUtils.toBaiduLatLng(info.getLatitude(), info.getLongitude());
        Bundle data = new Bundle();
        data.putString("orderId", orderContext.getOrderInfo().getOrderId());
        // The loading-dialog event carries the order id in a Bundle under orderId and is posted
        // before the request starts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, data));
        // The request result is handled by the callback that orderContext builds for this order.
        // The manual flag is 1 when the temp manual trigger is set, and 0 otherwise.
        DriverRequester.getInstance(context).updateOrderState(
                orderContext.createOrderCallback(orderContext.getOrderInfo()),
                orderContext.getOrderInfo().getOrderId(), getNextStateCode(),
                orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0,
                latLng.latitude, latLng.longitude,  "", null,
                0,  orderContext.getOrderInfo().getWaitTime());
    }

    @Override
    public String getPrompt() {
        return "你确定[等待用户确认]吗?";
    }

    @Override
    int getNextStateCode() {
        return 3000;
    }

    @Override
    public int getStateCode() {
        return timeoutMillis;
    }
}
