/*
 * Handles the server reply to an order-state request, updating the shared OrderInfoBean and the
 * OrderStateContext and telling the UI through EventBus. On success it copies the server's order
 * flag, records a location point for the new flag and reloads the state. On failure it
 * resynchronises, redirects or warns according to the error code. Both paths clear the
 * manual-trigger flag, cancel the context timers and re-enable the order action buttons, and
 * onFinish posts the dismiss event that pairs with the loading dialog the states show before
 * sending.
 */
package app.order.state;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Arrays;

import app.util.AppLog;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.DismissLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.EnableOrderActionButtonsEventBean;
import com.norvenia.driver.bean.event.FinishInterfaceEventBean;
import com.norvenia.driver.bean.event.LevaeShipShowPopUpWidowBean;
import com.norvenia.driver.bean.event.ResetSlideBarEventBean;
import com.norvenia.driver.bean.event.ShowTravelChangeAlertEventBean;
import com.norvenia.driver.bean.event.TakePhotoDismissDialogEventBean;
import com.norvenia.driver.bean.event.TakePhotoOrderStateEventBean;
import com.norvenia.driver.bean.event.UpdateOrderStateInfoTextEventBean;
import com.norvenia.driver.controller.activity.DriverGetMoney;
import com.norvenia.driver.controller.activity.DriverGetMoney5000;
import com.norvenia.driver.controller.activity.MainActivity;

import org.json.JSONObject;

import app.config.ConfigUtils;
import app.config.ProviderDao;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

class ExecuteOrderCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {
    final OrderStateContext controller;
    final OrderInfoBean order;

    ExecuteOrderCallback(OrderStateContext controller, OrderInfoBean order) {
        this.controller = controller;
        this.order = order;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        // Wait time and the manual flag are reset first, so the next upload starts from zero and
        // counts as automatic unless the flag is set again.
        order.setWaitTime(0L);
        order.setTemp_manualTrigger(false);
        controller.cancelTimers();
        // The stored flag now comes from the server's answer, so later checks in this method read
        // the server's state, not the requested one.
        order.setOrderFlag(result.getData().getOrderFlag());
        order.setArriveCount(result.getData().getArriveCount());
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateOrderStateInfoTextEventBean(order.getOrderId()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new EnableOrderActionButtonsEventBean(order.getOrderId()));

        // Reaching 4000 records the context's time difference as the order's remember time.
        if (result.getData().getOrderFlag() == 4000) {
            order.setRememberTime(controller.getTimeDifference(controller.context));
        }

        if (order.getOrderFlag() == LeaveShipLocationState.STATE_CODE) {
            // Only pay methods 1 and 2 get the pop-up after leaving the shipping location.
            if (order.getPayMethod() == 1 || order.getPayMethod() == 2) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LevaeShipShowPopUpWidowBean(order.getOrderId()));
            }
        }
        //保存位置变化信息
        try {
            // Saving the point is wrapped so that a storage failure is printed and does not stop
            // the listener notification and state reload below.
            LocationInfo locationInfo = ConfigUtils.getLastLocation(controller.context);
            if (locationInfo != null) {
                locationInfo.setOrderId(controller.getOrderInfo().getOrderId());
                locationInfo.setType(pointType(order.getOrderFlag()));
                ProviderDao.insert2(controller.context, locationInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners see the updated order before reloadState is called.
        controller.notifyListeners(order);
        controller.reloadState();


        AppLog.errorQuiet("OrderDecorative", "getExecuteOrderHttpCallbackListener onSuccess:" + order);

        // The cargo photo screen of a pay-method-3 order waits for this to close.
        if (extras != null && extras.getInt("nextOrderFlag") == LeaveShipLocationState.STATE_CODE) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TakePhotoOrderStateEventBean(order.getOrderId()));
        }

        // The extras may be null. A nextOrderFlag of 5000 closes the detail screen and opens
        // DriverGetMoney5000.
        if (extras != null && extras.getInt("nextOrderFlag") == 5000) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new FinishInterfaceEventBean("OrderFlowDetailsActivity", order.getOrderId()));
            AppLog.errorQuiet("OrderDecorative", "getExecuteOrderHttpCallbackListener onSuccess:跳转收款页面");
            Intent intent = new Intent(controller.context, DriverGetMoney5000.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("orderId", order.getOrderId());
            controller.context.startActivity(intent);
        }
    }

    /**
     * The special point type RouteChecker reads: 1 departed, 2 at the pickup, 3 left it, 4 at a receipt address, 5 left
     * it, 6 finished; 0 (an ordinary point) for any other flag.
     */
    private static int pointType(int orderFlag) {
        // indexOf gives -1 for an unlisted flag, so adding 1 yields 0; for example, 4150 sits at
        // index 2 and maps to 3.
        return Arrays.asList(3300, 4000, 4150, 4600, 4800, 5000).indexOf(orderFlag) + 1;
    }

    @Override
    public void onError(Bundle bundle, String url, int errorCode, String error, String originalMessage, Exception ex) {
        AppLog.errorQuiet("OrderDecorative", "getExecuteOrderHttpCallbackListener onError:errorCode=" + errorCode + " errorMsg=" + error + " originalMsg=" + originalMessage + " orderInfo=" + order);

        // getInt returns 0 when the key is absent, so a bundle without nextOrderFlag matches
        // neither check.
        if (bundle != null && bundle.getInt("nextOrderFlag") == 5000) {
            Toast.makeText(controller.context, "订单异常, 请注意订单是否支付完成", Toast.LENGTH_SHORT).show();
        }

        if (bundle != null && bundle.getInt("nextOrderFlag") == LeaveShipLocationState.STATE_CODE) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TakePhotoDismissDialogEventBean(order.getOrderId()));
        }

        controller.cancelTimers();
        // These two codes send the driver back to MainActivity with a DriverGetMoney.TAG extra and
        // ask them to refresh the current order.
        if (errorCode == 125
                || errorCode == 2044) {
            Intent intent = new Intent(controller.context, MainActivity.class);
            //传递页面区分
            intent.putExtra(DriverGetMoney.TAG,"");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            controller.context.startActivity(intent);
            ToastUtils.showToastMessage(controller.context, "网络不好,请到当前订单页刷新..");
        } else if (errorCode == 1004) {
            //服务端返回的订单状态与本地不同时同步本地状态
            try {
                JSONObject jsonObject = new JSONObject(originalMessage).optJSONObject("data");
                // The local flag is kept and the error shown when data is missing, when its
                // OrderFlag is not positive or when it already equals the local flag. A reply that
                // is not JSON throws and is only printed, with no toast.
                if (jsonObject == null || jsonObject.optInt("OrderFlag") <= 0 || jsonObject.optInt("OrderFlag") == order.getFlag()) {
                    Toast.makeText(controller.context, error, Toast.LENGTH_SHORT).show();
                } else {
                    order.setOrderFlag(jsonObject.optInt("OrderFlag"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateOrderStateInfoTextEventBean(controller.getOrderInfo().getOrderId()));
                    controller.reloadState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (errorCode == 200001) {
            order.setTemp_leaveReceiptAgain(true);
            if (order.isTemp_leaveReceiptAgain()) {
                order.setTemp_leaveReceiptAgain(false);
            }
            // Clearing a pending pass-over to 4600 before renewOrder means no queued jump to that
            // stage survives the trip change.
            if (order.getTemp_passOverToState() == 4600) {
                order.setTemp_passOverToState(0);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowTravelChangeAlertEventBean(order.getOrderId()));
            controller.renewOrder(order);
        } else {
            Toast.makeText(controller.context, error, Toast.LENGTH_SHORT).show();
        }
        // These three steps run after every error branch, so the driver can retry from the buttons
        // and slide bar.
        order.setTemp_manualTrigger(false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EnableOrderActionButtonsEventBean(order.getOrderId()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ResetSlideBarEventBean(order.getOrderId()));
    }


    @Override
    public void onFinish(Bundle bundle, String url, boolean bSuccess) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("orderId", order.getOrderId());
        // Type 1 and the order id match the ShowLoadingDialogMessageBean that the states post
        // before sending.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DismissLoadingDialogMessageBean(1, bundle1));
    }
}
