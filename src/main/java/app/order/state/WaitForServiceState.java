/*
 * Order state with code 3000 whose upload reports the next state 3300 through updateServiceState.
 * On entry, when orderContext is enabled, it starts one of two four-second timers chosen by serve
 * type; otherwise it hands the order to AutomaticJudgmentService. The timers run
 * SimulationDistanceTask or SimulationStartTask. Both tasks read and clear needsRestart, which
 * prepare() sets, and the start task calls back into isAppointmentStart. Each timer is handed to
 * orderContext through addTimer.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.driver.request.DriverRequester;
import app.util.AppLog;

import com.amap.api.maps.AMapUtils;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.LocationInfoNormal;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.ShowLoadingDialogMessageBean;
import com.norvenia.driver.bean.event.WaitForServiceStateEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.baidu.mapapi.model.LatLng;

import app.config.ConfigUtils;

import java.util.List;
import java.util.Timer;

/*
* 等待服务状态[3000]
* */
public class WaitForServiceState extends OrderState {
    private static final String TAG = "WaitForServiceState3000";
    public final static int timeoutMillis = 3000;
    /**
     * Set by prepare() and cleared by a timer task after it uploads. While the flag is true, the
     * next task run uploads whatever its own check found.
     */
    boolean needsRestart;


    public WaitForServiceState(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    void prepare() {

        needsRestart =  true;
    }

    @Override
    void onEnter() {
        Log.d(TAG, "ServeType:" + orderContext.getOrderInfo().getServeType());
        // Serve type 200 gets the distance-based timer or judgment mode 4. Every other serve type
        // gets the appointment timer or mode 5.
        if (orderContext.getOrderInfo().getServeType() == 200) {
            AppLog.errorQuiet(TAG, "isStartAutomaticJudgment:" + orderContext.getEnabled());
            if (orderContext.getEnabled()) {
                startSimulationTimer();
            } else {
                AutomaticJudgmentService.startJudgment(context, orderContext.getOrderInfo(), 4);
            }
        } else {
            AppLog.errorQuiet(TAG, "isStartAutomaticJudgment:" + orderContext.getEnabled());
            if (orderContext.getEnabled())
                startAutoStartTimer();
            else
                AutomaticJudgmentService.startJudgment(context, orderContext.getOrderInfo(), 5);
        }
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WaitForServiceStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public void uploadState() {
        LocationInfo info = ConfigUtils.getLastLocation(context);
        if (info == null)
            return;
        LatLng latLng = CoordinateUtils.toBaiduLatLng(info.getLatitude(), info.getLongitude());
        Bundle data = new Bundle();
        data.putString("orderId", this.orderContext.getOrderInfo().getOrderId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoadingDialogMessageBean(1, null, data));
        // If there is no last location, no dialog is shown and no request is sent. Otherwise the
        // Baidu-converted position goes out with next state 3300.
        DriverRequester.getInstance(this.context).updateServiceState(this.orderContext.createOrderCallback(orderContext.getOrderInfo()), this.orderContext.getOrderInfo().getOrderId(), this.getNextStateCode(), this.orderContext.getOrderInfo().isTemp_manualTrigger() ? 1 : 0, latLng.latitude, latLng.longitude, "", null, 0, this.orderContext.getOrderInfo().getWaitTime());
    }

    /**
     * 动态立即用车开始接驾
     */
    private void startSimulationTimer() {
        Timer timer = new Timer();
        SimulationDistanceTask simulationImmeTimerTask = new SimulationDistanceTask(this,
                timer);
        // The first run comes after 1 second, then every 4 seconds, until the task cancels the
        // timer after seeing more than 50 m of movement.
        timer.schedule(simulationImmeTimerTask, 1000L, 4000L);
        orderContext.addTimer(timer);
    }

    /**
     * 自动开始接驾
     */
    private void startAutoStartTimer() {
        Timer autoStartTimer = new Timer();
        SimulationStartTask simulationStartTask = new SimulationStartTask(this);
        // Runs at once and then every 4 seconds; the task never cancels this timer.
        autoStartTimer.schedule(simulationStartTask, 0L, 4000L);
        orderContext.addTimer(autoStartTimer);
    }

    /**
     * 是否要自动开始
     */
    private boolean needAutoStart() {
        double rate = calcMovingRatio();
        // The comparison is strictly greater: a ratio of 0.5 against a configured 0.5 does not
        // start.
        boolean result = (rate > ConfigUtils.getStartPercent(context));
        AppLog.errorQuiet(TAG, "needAutoStart:result=" + result);
        return result;
    }

    /**
     * 计算当前运动百分比
     */
    private double calcMovingRatio() {
        int count_gt_2_mps = 0;
        List<LocationInfoNormal> locationInfos = LocationInfoNormal.getRecentMinuteLocation(1, context.getApplicationContext());
        AppLog.errorQuiet(TAG, "getAutoStart:locationInfos=" + AppLog.listToString(locationInfos));

        // An empty or missing list gives 0 instead of dividing by zero.
        if (locationInfos == null || locationInfos.isEmpty())
            return 0;

        for (LocationInfoNormal info : locationInfos) {
            if (info.getSpeed() > 2.0F)
                count_gt_2_mps++;
        }
        // Example: 6 samples, of which 3 have speed above 2.0, give 3 / 6 = 0.5. Multiplying by
        // 1.0 stops this from being integer division.
        return (count_gt_2_mps * 1.0) / locationInfos.size();
    }

    protected boolean isAppointmentStart() {

        OrderInfoBean orderInfo = orderContext.getOrderInfo();
        AppLog.errorQuiet(TAG, "appointmentOrderStart:orderInfo=" + orderInfo);
        // 实际时间与出发时间相差分钟
        long diffTime = (orderInfo.getTransTime() - System.currentTimeMillis() / 1000) / 60;

        double dis;
        LocationInfo lastLocationInfo = ConfigUtils.getLastLocation(context);
        AppLog.errorQuiet(TAG, "appointmentOrderStart:lastLocationInfo=" + lastLocationInfo);

        if (lastLocationInfo == null)
            return false;
        com.amap.api.maps.model.LatLng mylocation = new com.amap.api.maps.model.LatLng(lastLocationInfo.getLatitude(), lastLocationInfo.getLongitude());

        // The pickup coordinates are strings; Double.parseDouble throws if either is null or not
        // numeric.
        com.amap.api.maps.model.LatLng startLocation = CoordinateUtils.toAmapLatLng(context, Double.parseDouble(orderInfo
                .getPickupAddressLat()), Double.parseDouble(orderInfo
                .getPickupAddressLng()));

        AppLog.errorQuiet(TAG, "appointmentOrderStart:startLocation=" + startLocation);

        dis = AMapUtils.calculateLineDistance(mylocation, startLocation);

        AppLog.errorQuiet(TAG, "appointmentOrderStart:dis=" + dis);

        Bundle bundle = new Bundle();
        bundle.putString("2006",
                "预约订单===" + "距离预约时间" + diffTime + "距离发货地距离" + (int) dis);
        bundle.putString("speed", "2.0");
        // calcMovingRatio reads the location list again here and once more inside needAutoStart,
        // so the logged ratio can differ from the one used to decide.
        bundle.putString("autoStart", calcMovingRatio() + "");
        orderContext.onStateMessage(2006, bundle);

        AppLog.errorQuiet(TAG, "appointmentOrderStart:diffTime=" + diffTime + " dis=" + dis);

        // Because of short-circuit order, needAutoStart only runs when the pickup time is under 25
        // minutes away and the driver is under 10,000 m from the pickup point. For example, 20
        // minutes and 8,000 m with a ratio above the configured percent return true.
        return diffTime < 25.0 &&
                dis < 10000.0 &&
                needAutoStart();
    }

    @Override
    public String getPrompt() {
        return "当前位置不是客户指定发货地，您确认到达发货地吗?如果与事实不符，您将受到严厉惩罚";
    }


    @Override
    int getNextStateCode() {
        return 3300;
    }

    @Override
    public int getStateCode() {
        return timeoutMillis;
    }
}
