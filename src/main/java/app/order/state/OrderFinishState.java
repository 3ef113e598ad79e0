/*
 * Terminal state for flag 20000, where the order is complete. Entering it stops automatic judgment
 * for the order, cancels every timer held by the shared OrderStateContext and stops the order's
 * grabber in OrderCache. It posts an OrderFinishStateEventBean carrying the order id. Its current
 * and next codes are both 20000, so it never leads anywhere else, and its prepare and upload steps
 * do nothing.
 */
package app.order.state;

import android.content.Context;

import app.order.OrderCache;

import com.norvenia.driver.bean.event.OrderFinishStateEventBean;
import com.norvenia.driver.service.AutomaticJudgmentService;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单完成
 *
 */
public class OrderFinishState extends OrderState {

    private static final String TAG = "OrderFinishState20000";

    public static final int FINISH_CODE = STATE_CODE_20000;

    public OrderFinishState(Context context, OrderStateContext orderStateContext) {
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
    }

    @Override
    public void uploadState() {

    }

    @Override
    public void postStateEvent() {
        EventBus.getDefault().post(new OrderFinishStateEventBean(orderContext.getOrderInfo().getOrderId()));
    }

    @Override
    public String getPrompt() {
        return "你确定[订单完成]吗?";
    }

    @Override
    int getNextStateCode() {
        return FINISH_CODE;
    }

    @Override
    public int getStateCode() {
        return FINISH_CODE;
    }

}
