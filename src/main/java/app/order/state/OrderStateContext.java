/*
 * Holds one order and the OrderState object that matches its orderFlag, and rebuilds that state
 * whenever the order is renewed or reloaded. Building a state cancels the registered timers and
 * starts or stops location tracking for the order. The new state then posts its event and runs
 * onEnter, and an UpdateOrderStateInfoTextEventBean with the order id follows. Callers reach the
 * current state only through delegating methods such as getPrompt, getStateCode and
 * uploadStateNow. States register their timers here so that the next transition can cancel them.
 */
package app.order.state;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppLog;
import app.util.WeakHandler;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.UpdateOrderStateInfoTextEventBean;
import com.norvenia.driver.service.AMAPLocationService;

import app.net.request.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 订单状态上下文
 */
public class OrderStateContext {
    private static final String TAG = "OrderDecorative";
    /**
     * Replaced by createState on construction, renewOrder and reloadState; createState always
     * returns an instance, so this is never null once the constructor has run.
     */
    private OrderState state;
    private OrderInfoBean orderInfo;
    /**
     * Guarded by synchronizing on the list itself in add, remove and notify.
     */
    private List<OrderListener> listeners = new ArrayList<OrderListener>();
    /**
     * Filled through addTimer; cancelTimers cancels and empties it, and that runs on every state
     * change.
     */
    private ArrayList<Timer> timers = new ArrayList<Timer>();
    private ToastHandler handler = new ToastHandler(this);
    private boolean enabled;

    public interface OrderListener {
        public void onOrderChanged(OrderInfoBean newOrder);
    }

    public String getPrompt() {
        return state.getPrompt();
    }

    /**
     * Timers are cancelled before orderInfo is replaced. orderInfo must be assigned before
     * createState, because createState reads the field, not its argument, for the location update
     * and the log.
     */
    public void renewOrder(OrderInfoBean newOrder) {
        this.cancelTimers();
        this.orderInfo = newOrder;
        this.state = createState(newOrder.getOrderFlag());
        state.postStateEvent();
        state.onEnter();
        EventBus.getDefault().post(new UpdateOrderStateInfoTextEventBean(
                getOrderInfo().getOrderId()));
        AppLog.errorQuiet(TAG, "renew:" + newOrder);
    }

    public int getStateCode() {
        return state.getStateCode();
    }

    /**
     * 获取订单信息
     */
    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    Context context;

    /**
     * orderInfo is assigned before createState for the same reason as in renewOrder. The event is
     * posted before onEnter, in the same order renewOrder uses.
     */
    public OrderStateContext(Context context, OrderInfoBean order, boolean enabled) {
        this.context = context;
        this.orderInfo = order;
        this.state = createState(order.getOrderFlag());
        this.enabled = enabled;
        // 发送新状态
        state.postStateEvent();
        // 调用状态的onEnter
        state.onEnter();
        EventBus.getDefault().post(new UpdateOrderStateInfoTextEventBean(
                getOrderInfo().getOrderId()));
    }

    /**
     * Calls only the state's prepare hook, not uploadState; uploadStateNow is the call that runs
     * the state's upload.
     */
    public void uploadState() {
        state.prepare();
    }

    public void postStateEvent() {
        state.postStateEvent();
    }

    /**
     * Rebuilds the state from the flag of the current bean without replacing the order. Unlike
     * renewOrder, it posts no UpdateOrderStateInfoTextEventBean. createState still cancels timers
     * and updates location tracking.
     */
    public void reloadState() {
        this.state = createState(orderInfo.getOrderFlag());
        state.postStateEvent();
        state.onEnter();
    }

    public void uploadStateNow() {
        state.uploadState();
    }

    public void addListener(OrderListener lisnter) {
        synchronized (listeners) {
            this.listeners.add(lisnter);
        }
    }

    public void removeListener(OrderListener listener) {
        synchronized (listeners) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Skips null entries and runs every listener on the caller's thread while the list lock is
     * held.
     */
    final void notifyListeners(OrderInfoBean newOrder) {
        synchronized (listeners) {
            for (OrderListener l : listeners) {
                if (l != null) {
                    l.onOrderChanged(newOrder);
                }
            }
        }
    }

    /**
     * 启动、停止订单的定位服务
     */
    public void updateLocationService(OrderInfoBean orderInfo) {
        // For serveType 200, tracking runs for any flag below 5000. For any other serveType, it
        // runs only from 3300 up to but not including 5000. Example: serveType 100 at flag 3000
        // stops tracking and at 4000 starts it; any flag of 5000 or more, such as 20000, stops it.
        if (200 == orderInfo
                .getServeType()) {
            if (orderInfo.getOrderFlag() < 5000) {
                AMAPLocationService.startLocationForOrder(context,
                        orderInfo.getOrderId());
            } else {
                AMAPLocationService.stopLocationForOrder(context,
                        orderInfo.getOrderId());
            }
        } else {
            if (orderInfo.getOrderFlag() >= 3300
                    && orderInfo.getOrderFlag() < 5000) {
                AMAPLocationService.startLocationForOrder(context,
                        orderInfo.getOrderId());
            } else {
                AMAPLocationService.stopLocationForOrder(context,
                        orderInfo.getOrderId());
            }
        }
    }

    /**
     * Side effects come before the switch: timers are cancelled and location tracking is updated
     * from the orderInfo field. Each listed code maps to its own state class. Any other flag, for
     * example 1200, 1500, 2000 or 2300, falls through to ExceptionOrderState, so the result is
     * never null.
     */
    private OrderState createState(int flag) {

        OrderState state = null;
        cancelTimers();
        updateLocationService(orderInfo);
        AppLog.errorQuiet(TAG, "updateOrderState:orderFlag=" + flag + " " + orderInfo);

        switch (flag) {
            case OrderState.STATE_CODE_2100:
                state = new WaitSnatchOrderState(context, this);
                break;

            case OrderState.STATE_CODE_2200:
                state = new WaitSnatchResultState(context, this);
                break;

            case OrderState.STATE_CODE_2600:
                state = new WaitDriverResponseStateVariant(context, this);
                break;

            case OrderState.STATE_CODE_2800:
                state = new WaitDriverResponseState(context, this);
                break;

            case OrderState.STATE_CODE_3000:
                state = new WaitForServiceState(context, this);
                break;

            case OrderState.STATE_CODE_3300:
                state = new DriverDepartureState(context, this);
                break;

            case OrderState.STATE_CODE_4000:
                state = new ReachDeliveryLocationState(context, this);
                break;

            case OrderState.STATE_CODE_4150:
                state = new LeaveShipLocationState(context, this);
                break;

            case OrderState.STATE_CODE_4600: // 达到收货地
                state = new ReachReceiptState(context, this);
                break;

            case OrderState.STATE_CODE_4800:
                state = new LeaveReceiptState(context, this);
                break;

            case OrderState.STATE_CODE_5000: // 服务完成
                state = new ServiceFinishedState(context, this);
                break;

            case OrderState.STATE_CODE_10000:
                state = new CancelOrderState(context, this);
                break;

            case OrderState.STATE_CODE_20000: // 订单完成
                state = new OrderFinishState(context, this);
                break;

            default:
                state = new ExceptionOrderState(context, this);
                break;
        }

        return state;
    }

    /**
     * Turns diagnostic messages into short toasts keyed by msg.what, each prefixed with the
     * current state's code. The Bundle holds the main text under the code written as a string.
     * Codes 2002, 2004 and 2006 also carry speed and autoStart, 2003 carries speed and autoArrive,
     * and 1001 carries only the distance. Any other code is ignored.
     */
    protected class ToastHandler extends WeakHandler<OrderStateContext> {
        public ToastHandler(OrderStateContext activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String title = "";
            Bundle b = null;
            switch (msg.what) {
                case 2002:
                    b = msg.getData();
                    title = b.getString("2002");
                    Toast.makeText(context,
                            state.getStateCode() + "司机距离发货地距离" + title + "=="
                                    + "速度>" + b.getString("speed") + "m/s--"
                                    + b.getString("autoStart"),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2004:
                    b = msg.getData();
                    title = b.getString("2004");
                    Toast.makeText(context,
                            state.getStateCode() + "司机距离收货地距离" + title + "=="
                                    + "速度>" + b.getString("speed") + "m/s--"
                                    + b.getString("autoStart"),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2006:
                    b = msg.getData();
                    title = b.getString("2006");
                    Toast.makeText(context,
                            state.getStateCode() + "==" + title + "===>"
                                    + b.getString("speed") + "m/s--"
                                    + b.getString("autoStart"),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2003:
                    b = msg.getData();
                    title = b.getString("2003");
                    Toast.makeText(context,
                            state.getStateCode() + title + ","
                                    + "速度<" + b.getString("speed") + "m/s="
                                    + b.getString("autoArrive"), Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 1001:
                    b = msg.getData();
                    title = b.getString("1001");
                    Toast.makeText(context,
                            state.getStateCode() + "实时订单，模拟司机出发距离=="
                                    + title, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }

    public void stop() {
        cancelTimers();
    }

    /**
     * Synchronized on this together with cancelTimers. A timer added while a cancel is running
     * lands either before it, and is cancelled, or after it, and is kept.
     */
    public synchronized void addTimer(Timer timer) {
        timers.add(timer);
    }

    public synchronized void cancelTimers() {
        for (Timer timer : timers) {
            if (timer != null) {
                timer.cancel();
            }
        }
        // Clearing after cancelling keeps the list from growing and stops finished timers from
        // being cancelled again.
        timers.clear();
    }

    public void onStateMessage(int code, Bundle data) {

    }

    /**
     * Each call makes a fresh ExecuteOrderCallback bound to this context and the given order; the
     * states pass it into their DriverRequester reports.
     */
    public ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> createOrderCallback(OrderInfoBean orderInfoBean) {
        ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback = new ExecuteOrderCallback(this, orderInfoBean);
        return callback;
    }

    /**
     * Returns the current epoch seconds minus the stored DIFERENCETIME value. Example: now 1000000
     * and stored 30 gives 999970. If reading or parsing the value throws, for instance on a
     * missing or non-numeric string, the plain current seconds are returned instead.
     */
    long getTimeDifference(Context context) {
        long currentTimemillis = 0l;
        try {
            long time;
            try {
                time = Long.valueOf(ConfigUtils.getConfig(context,
                        ConfigKey.DIFERENCETIME));
                currentTimemillis = System.currentTimeMillis() / 1000;
                return currentTimemillis - time;
            } catch (Exception e) {
                currentTimemillis = System.currentTimeMillis() / 1000;
                e.printStackTrace();
                return currentTimemillis;
            }
        } catch (Throwable e) {
        }
        return currentTimemillis;
    }

}
