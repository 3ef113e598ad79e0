/*
 * Abstract base for the per-flag order states that OrderStateContext builds from an order's flag.
 * Each subclass supplies the confirmation prompt, the code that follows it, its side effects on
 * entry, the event it posts and how it uploads. The STATE_CODE_ constants are the flag values that
 * createState switches on.
 */
package app.order.state;

import android.content.Context;

public abstract class OrderState {

    public static final int STATE_CODE_1200 = 1200;
    public static final int STATE_CODE_1500 = 1500;
    public static final int STATE_CODE_2000 = 2000;
    public static final int STATE_CODE_2100 = 2100;
    public static final int STATE_CODE_2200 = 2200;
    public static final int STATE_CODE_2300 = 2300;
    public static final int STATE_CODE_2600 = 2600;
    public static final int STATE_CODE_2800 = 2800;
    public static final int STATE_CODE_3000 = 3000;
    public static final int STATE_CODE_3300 = 3300;
    public static final int STATE_CODE_4000 = 4000;
    public static final int STATE_CODE_4150 = 4150;
    public static final int STATE_CODE_4600 = 4600;//到达收货地
    public static final int STATE_CODE_4800 = 4800;
    public static final int STATE_CODE_5000 = 5000;//服务完成
    public static final int STATE_CODE_10000 = 10000;
    public static final int STATE_CODE_20000 = 20000;//订单完成

    /**
     * Both fields are set once by the constructor and then read by subclasses; orderContext is the
     * owner whose order info, timers and callbacks a state uses.
     */
    protected Context context;
    protected OrderStateContext orderContext;

    abstract String getPrompt();

    abstract int getNextStateCode();

    abstract void onEnter();

    public abstract void uploadState();

    public abstract int getStateCode();

    public abstract void postStateEvent();

    abstract void prepare();

    public OrderState(Context context, OrderStateContext orderStateContext) {
        this.context = context;
        this.orderContext = orderStateContext;
    }

}
