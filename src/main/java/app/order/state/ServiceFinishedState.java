/*
 * State for flag 5000, service finished. Entering it stops automatic judgment, cancels the
 * context's timers and stops the order's grabber. For any orderType other than 10, it also posts a
 * FinishInterfaceEventBean naming OrderFlowDetailsActivity with the order id. It posts no state
 * event and uploads nothing. Its next code is 2100, which createState maps to
 * WaitSnatchOrderState.
 */
package app.order.state;

import android.content.Context;

import app.order.OrderCache;

import com.norvenia.driver.bean.event.FinishInterfaceEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务完成
 *
 */
public class ServiceFinishedState extends OrderState {

    private static final String TAG = "ServiceFinishedState5000";

    public static final int CODE = STATE_CODE_5000;

    public ServiceFinishedState(Context context,
                                OrderStateContext orderStateContext) {
        super(context, orderStateContext);
    }

    @Override
    void prepare() {
    }

    @Override
    void onEnter() {
        AutomaticJudgmentService.stopJudgment(context,
                orderContext.getOrderInfo());
        orderContext.cancelTimers();
        OrderCache.stopGrabber(orderContext.getOrderInfo().getOrderId());
        if (orderContext.getOrderInfo().getOrderType() != 10)
            EventBus.getDefault().post(new FinishInterfaceEventBean("OrderFlowDetailsActivity",
                    orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public void uploadState() {

    }

    @Override
    public void postStateEvent() {
    }

    @Override
    public String getPrompt() {
        return "你确定[订单结束--重新演示]吗?";
    }

    @Override
    int getNextStateCode() {
        return 2100;
    }

    @Override
    public int getStateCode() {
        return CODE;
    }

}
