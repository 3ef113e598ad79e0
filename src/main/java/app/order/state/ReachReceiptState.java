/*
 * State for flag 4600, arrival at a receipt address. The constructor loads three format strings
 * from resources for the payment and re-departure prompts. getNextStateCode chooses between 4800,
 * leaving the receipt, and 5000, service finished, from the destination count and the order's
 * temporary flags, and getPrompt follows the same split. uploadState posts a loading-dialog event
 * and then either reports leaving the receipt directly or, for 5000, plans a route so that
 * ReachRouteCallback reports service finish with the distance.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;

import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.push.RouteChecker;
import app.util.AppLog;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.ReachReceiptStateEventBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 达到收货地
 *
 */
public class ReachReceiptState extends OrderState {

    private static final String TAG = "ReachReceiptState4600";

    public static final int CODE = STATE_CODE_4600;
    private String deliverPayFormat;
    private String pickupPayFormat;
    private String againDepartureFormat;

    public ReachReceiptState(Context context,
                             OrderStateContext orderStateContext) {
        super(context, orderStateContext);

        // Read once per instance and used later by buildPaymentPrompt and getPrompt.
        deliverPayFormat = context.getResources().getString(
                R.string.order_deal_payinfo_deliver);
        pickupPayFormat = context.getResources().getString(
                R.string.order_deal_payinfo_pickup);
        againDepartureFormat = context.getResources().getString(
                R.string.order_deal_againdeparture);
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
        OrderInfoBean orderInfo = orderContext.getOrderInfo();

        LocationInfo lastLocation = ConfigUtils.getLastLocation(context);
        // Without a saved location the method returns silently, with no toast and no report, and
        // the leaveReceiptAgain flag at the end stays set.
        if (lastLocation == null) {
            return;
        }
        LatLng lnglat = CoordinateUtils.toBaiduLatLng(
                lastLocation.getLatitude(), lastLocation.getLongitude());

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderInfo.getOrderId());
        EventBus.getDefault().post(new ShowLoadingDialogMessageBean(
                1, null, bundle));

        AppLog.warnQuiet(TAG, "uploadState:orderInfo=" + orderInfo);
        // A result of 5000 goes to route planning first, and the service-finish report is then
        // sent from ReachRouteCallback with the measured distance. A result of 4800 reports
        // leaving the receipt straight away.
        if (getNextStateCode() == OrderState.STATE_CODE_5000) {
            AppLog.warnQuiet(TAG,
                    "uploadState:NextStateCode="
                            + "OrderState.SERVICEFINISH");
            planRoute(context, orderInfo, new ReachRouteCallback(this,
                            orderInfo, lnglat)
            );
        } else if (getNextStateCode() == OrderState.STATE_CODE_4800) {
            DriverRequester.getInstance(context).reportLeaveReceipt(
                    orderContext.createOrderCallback(orderInfo),
                    orderInfo.getOrderId(), OrderState.STATE_CODE_4800,
                    orderInfo.isTemp_manualTrigger() ? 1 : 0, lnglat.latitude,
                    lnglat.longitude, "", null, 0,
                    orderContext.getOrderInfo().getWaitTime());
        } else if (getNextStateCode() == OrderState.STATE_CODE_5000) {
            DriverRequester.getInstance(context).reportServiceFinish(
                    orderContext.createOrderCallback(orderInfo),
                    orderInfo.getOrderId(), OrderState.STATE_CODE_5000,
                    orderInfo.isTemp_manualTrigger() ? 1 : 0, lnglat.latitude,
                    lnglat.longitude, "", null, 0,
                    orderContext.getOrderInfo().getWaitTime());
        }
        // Cleared after a report has been started, so later prompt or next-code checks on the same
        // bean no longer take the re-departure path.
        orderInfo.setTemp_leaveReceiptAgain(false);
    }

    /**
     * Defaults to the no-cash message. If noPay is positive, the amount is formatted with
     * pickupPayFormat for payFlag 31 and with deliverPayFormat otherwise; for example, 25.5 with
     * payFlag 31 uses the pickup format. Any exception, such as a null payInfo, keeps the default
     * message.
     */
    private String buildPaymentPrompt() {
        OrderInfoBean orderInfo = this.orderContext.getOrderInfo();
        String msg = "无需收取现金,请确认！";
        try {
            double noPay = orderInfo.getTemp_payInfo().getNoPay();
            if (noPay > 0.0 && 0.0 != noPay) {
                msg = String.format(deliverPayFormat, noPay);

                if (orderInfo.getPayFlag() == 31) {
                    msg = String.format(pickupPayFormat, noPay);
                } else if (orderInfo.getPayFlag() == 32) {
                    msg = String.format(deliverPayFormat, noPay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public String getPrompt() {
        // A multi-destination order short of its last receipt asks about location arriveCount+1;
        // for example, 3 deliveries with arriveCount 1 asks about location 2. After that, and for
        // single-destination orders, leaveReceiptAgain comes first, then payment info, then
        // serviceFinish. If none applies, the prompt is empty.
        OrderInfoBean orderInfoBean = this.orderContext.getOrderInfo();
        String msg = "";
        if (orderInfoBean.isMultipleDestination()) {
            int count = orderInfoBean.getArriveCount();
            if (count < orderInfoBean.getDeliver().size()) {
                return "你确定到达收货地" + (count + 1) + "吗？";
            }
            if (orderInfoBean.isTemp_leaveReceiptAgain()) {
                msg = String.format(againDepartureFormat, orderInfoBean.getDeliver().size());
            } else if (orderInfoBean.getTemp_payInfo() != null) {
                msg = buildPaymentPrompt();
            } else if (orderInfoBean.isTemp_serviceFinish()) {
                msg = "你确定服务完成吗？";
            }
        } else {
            if (orderInfoBean.isTemp_leaveReceiptAgain()) {
                msg = String.format(againDepartureFormat, orderInfoBean.getDeliver().size());
            } else if (orderInfoBean.getTemp_payInfo() != null) {
                msg = buildPaymentPrompt();
            } else if (orderInfoBean.isTemp_serviceFinish()) {
                msg = "你确定服务完成吗？";
            }
        }
        return msg;
    }

    @Override
    int getNextStateCode() {
        // Multi-destination: 4800 while arriveCount is below the delivery count, then 4800 only if
        // leaveReceiptAgain is set, else 5000. For example, 2 deliveries with arriveCount 2 and
        // the flag unset gives 5000. Single destination: 4800 when leaveReceiptAgain is set or
        // passOverToState equals 4600, else 5000.
        OrderInfoBean orderInfo = orderContext.getOrderInfo();

        if (orderInfo.isMultipleDestination()) {
            // 多装多卸
            if (orderInfo
                    .getArriveCount() < orderInfo.getDeliver().size()) {
                // 未到达最后一个收货地
                return OrderState.STATE_CODE_4800;
            } else {
                if (orderInfo.isTemp_leaveReceiptAgain()) {
                    return 4800;
                } else {
                    return 5000;
                }
            }
        } else {
            if (orderInfo.isTemp_leaveReceiptAgain() ||
                    orderInfo.getTemp_passOverToState() == STATE_CODE_4600) {
                return OrderState.STATE_CODE_4800;
            } else {
                return OrderState.STATE_CODE_5000;
            }
        }
    }

    @Override
    public void postStateEvent() {
        EventBus.getDefault().post(new ReachReceiptStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public int getStateCode() {
        return CODE;
    }

    /**
     * The route runs from the pickup address through each delivery address in list order, all
     * converted to AMap coordinates, and RouteChecker hands its result to the given callback.
     */
    private void planRoute(Context context, OrderInfoBean orderInfo, RouteChecker.RouteCallback callback) {
        com.amap.api.maps.model.LatLng startPoint = CoordinateUtils
                .toAmapLatLng(context,
                        Double.valueOf(orderInfo.getPickupAddressLat()),
                        Double.valueOf(orderInfo.getPickupAddressLng()));

        List<DeliverInfo> deliverInfoList = orderInfo.getDeliver();
        ArrayList<com.amap.api.maps.model.LatLng> pickupPoints = new ArrayList<>();
        for (int i = 0; i < deliverInfoList.size(); i++) {
            com.amap.api.maps.model.LatLng lnglatDeliver = CoordinateUtils.toAmapLatLng(context,
                    Double.valueOf(deliverInfoList.get(i).getDeliverAddressLat()),
                    Double.valueOf(deliverInfoList.get(i).getDeliverAddressLng()));
            pickupPoints.add(lnglatDeliver);
        }
        RouteChecker.checkRoute(context, orderInfo.getOrderId(), startPoint, pickupPoints, callback);
    }
}
