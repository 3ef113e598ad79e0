/*
 * Receives the route distance for a ReachReceiptState upload and finishes the order. It logs and
 * uploads the result, and shows a toast for errno 202, 401 or 402. For any errno other than 403,
 * it reports service finish (code 5000) with the reached location and the distance. Errno 403
 * instead dismisses the order's loading dialog, asks the driver to retry and sends no report.
 */
package app.order.state;

import android.os.Bundle;
import android.widget.Toast;

import app.driver.request.DriverRequester;
import app.push.RouteChecker;
import app.util.AppLog;
import app.util.Reporter;

import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.DismissLoadingDialogMessageBean;
import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;

class ReachRouteCallback implements RouteChecker.RouteCallback {
    final OrderInfoBean orderInfo;
    final LatLng destination;

    final ReachReceiptState state;

    @Override
    public void onRouteResult(double distance, int errno) {
        AppLog.warnQuiet("ReachReceiptState4600",
                "type:" + errno + " distance:" + distance + " orderInfo:"
                        + orderInfo);
        // Reporter failures are caught, so a failed upload here never stops the finish report
        // below.
        try {
            new Reporter(state.context).upload(1000,
                    "type:" + errno + " distance:" + distance + " orderId="
                            + orderInfo.getOrderId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = "";
        switch (errno) {
            case 202:
            case 401:
            case 402:
                title = "GPS异常，系统已为您自动规划里程。";
                Toast.makeText(state.context, title,
                        Toast.LENGTH_LONG).show();
                break;
            case 403:
                Bundle data = new Bundle();
                data.putString("orderId", orderInfo.getOrderId());
                EventBus.getDefault().post(new DismissLoadingDialogMessageBean(1, data));
                title = "订单里程计算失败,请重试!";
                Toast.makeText(state.context, title,
                        Toast.LENGTH_LONG).show();
                return;
            default:
                break;
        }

        // The manual-trigger value is sent as -1 here. The distance is divided by 1000 and
        // formatted with two decimals, so 12345.6 becomes "12.35".
        DriverRequester.getInstance(state.context).reportServiceFinish(
                state.orderContext.createOrderCallback(orderInfo),
                orderInfo.getOrderId(), OrderState.STATE_CODE_5000, -1, destination.latitude, destination.longitude, null,
                String.format("%.2f", distance / 1000.0), 0, state.orderContext.getOrderInfo().getWaitTime());
    }

    ReachRouteCallback(ReachReceiptState state, OrderInfoBean orderInfo, LatLng destination) {
        this.orderInfo = orderInfo;
        this.destination = destination;
        this.state = state;
    }
}
