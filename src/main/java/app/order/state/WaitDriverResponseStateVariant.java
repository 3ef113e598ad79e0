/*
 * Order state with code 2600, held in timeoutMillis, that reports the next state 3000 when
 * uploaded. onEnter stops the automatic judgment service for the current order, and postStateEvent
 * announces the order id on EventBus. uploadState reads the last known location, converts it to
 * Baidu coordinates, posts a loading-dialog event, and sends the update through DriverRequester
 * with a callback created by orderContext.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.WaitDriverResponseStateEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

/*
* 等待司机点击已接单[2600]
* */
public class WaitDriverResponseStateVariant extends OrderState {
    private static final String TAG = "WaitDriverResponseState";
    public final static int timeoutMillis = 2600;

   public WaitDriverResponseStateVariant(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    void onEnter(){
        AutomaticJudgmentService.stopJudgment(context,orderContext.getOrderInfo());
    }
    @Override
    void prepare() {
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WaitDriverResponseStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public void uploadState() {
        LocationInfo info = ConfigUtils.getLastLocation(context);
        // With no last known location the method returns before the dialog event or the request.
        if (info == null)
            return;
        LatLng latLng = CoordinateUtils.toBaiduLatLng(info.getLatitude(), info.getLongitude());
        Bundle data = new Bundle();
        data.putString("orderId", this.orderContext.getOrderInfo().getOrderId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, data));
        // The order's manual trigger flag is sent as 1 or 0, followed by the converted latitude
        // and longitude and the order's wait time.
        DriverRequester.getInstance(this.context).updateOrderState(this.orderContext.createOrderCallback(orderContext.getOrderInfo()), this.orderContext.getOrderInfo().getOrderId(), this.getNextStateCode(), this.orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0, latLng.latitude, latLng.longitude, "", null, 0, this.orderContext.getOrderInfo().getWaitTime());
    }

    @Override
    public String getPrompt() {
        return "你确定响应订单吗?";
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
