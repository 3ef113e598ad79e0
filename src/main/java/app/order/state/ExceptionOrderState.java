/*
 * Represents an order in an exception stage and reports 0 as both its own code and its next code.
 * Entering it stops automatic judgment, cancels the context timers and clears the order's grabber
 * flag, and postStateEvent announces the state by order id. uploadState is empty, so reaching this
 * stage sends nothing to the server.
 */
package app.order.state;

import android.content.Context;

import com.norvenia.driver.bean.event.ExceptionOrderStateEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;

import app.order.OrderCache;

public class ExceptionOrderState extends OrderState {
    private static final String STATE_NAME = "ExceptionOrderState";

    public ExceptionOrderState(Context context, OrderStateContext orderContext) {
        super(context, orderContext);
    }

    @Override
    public int getStateCode() {
        return 0;
    }

    @Override
    void prepare() {

    }

    @Override
    void onEnter() {
        AutomaticJudgmentService.stopJudgment(context, orderContext.getOrderInfo());
        orderContext.cancelTimers();
        OrderCache.stopGrabber(orderContext.getOrderInfo().getOrderId()); //订单停止抢到标志
    }

    @Override
    public void uploadState() {
        //无需向服务器发送请求
    }

    @Override
    public void postStateEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExceptionOrderStateEventBean(orderContext.getOrderInfo()
                .getOrderId()));

    }

    @Override
    int getNextStateCode() {
        return 0;
    }

    @Override
    String getPrompt() {
        return "你确定[订单异常]吗?";
    }
}
