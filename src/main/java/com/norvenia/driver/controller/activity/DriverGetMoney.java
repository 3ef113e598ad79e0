/*
 * Shows the driver's collection screen for one order. onCreate reads an OrderInfoBean from the
 * intent, then either adopts the OrderStateContext that OrderCache already holds for that order
 * id, taking its bean in place of the intent's, or builds a new one and stores it there. Each
 * onResume shows the loading dialog and requests pay info for the order through
 * FirstPayInfoCallback. addPriceItem appends price rows, and submitPayment sends the collected
 * payment through PayCompleteCallback. The screen closes on a CloseDriverGetMoneyActivtyEventBean,
 * and Back opens MainActivity.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.CloseDriverGetMoneyActivtyEventBean;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.view.LoadingDialog;
import app.driver.request.DriverRequester;
import app.order.OrderCache;
import app.order.state.OrderStateContext;
import app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

// 司机收款
public class DriverGetMoney extends BaseActivity {
    /**
     * Public and not final. DriverGetMoney5000 also uses it as the key of the extra it puts on the
     * MainActivity intent, so changing it affects both screens.
     */
    public static String TAG = "DriverGetMoney";

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.show_days)
    TextView showDays;
    @BindView(R.id.has_getMoney)
    Button hasGetMoney;
    @BindView(R.id.not_getMoney)
    Button notGetMoney;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.know_selectbt)
    Button knowSelectbt;
    @BindView(R.id.ll_price_list)
    LinearLayout llPriceList;
    @BindView(R.id.tv_order_need_pay)
    TextView tvOrderNeedPay;
    @BindView(R.id.tv_order_has_pay)
    TextView tvOrderHasPay;
    @BindView(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    @BindView(R.id.bottom_select)
    LinearLayout bottomSelect;
    @BindView(R.id.bottom_select2)
    LinearLayout bottomSelect2;
    @BindView(R.id.btn_qrcode_pay)
    Button btnQrcodePay;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ll_buttom_bar)
    LinearLayout llButtomBar;

    /**
     * Set to this activity in onCreate; addPriceItem passes it to DeviceUtils for the dp
     * conversion.
     */
    Context context;
    /**
     * Built by the first showLoading call and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts as the intent's bean and is replaced by the cached state's bean when OrderCache
     * already holds one for the same order id; loadPayInfo reads its order id.
     */
    OrderInfoBean orderInfo;
    //切换状态
    OrderStateContext state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_get_money);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the activity must be registered for the close
        // event to reach it.
        EventBus.getDefault().register(this);

        context = this;
        MobclickAgent.onEvent(context, "cost_information_page");
        leftImg.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("司机收款");
        // The back arrow goes to GetMoneyBackClickListener with this activity; the system Back key
        // goes through onBackPressed instead.
        leftImg.setOnClickListener(new GetMoneyBackClickListener(this));
        //得到上层界面传递过来的OrderInfoBean信息
        Intent intent = getIntent();
        orderInfo = intent.getParcelableExtra("orderInfoBean");
        //判断OrderCache里面是否已经有上层界面传递过来的OrderInfoBean信息
        if (OrderCache.getGrabber(orderInfo.getOrderId()) != null) {
            //OrderCache里面已经有上层界面传递过来的OrderInfoBean信息
            //这时候，取出OrderStateContext
            state = OrderCache.getGrabber(orderInfo.getOrderId());
            // From here on the cached bean replaces the intent's copy, so loadPayInfo uses the
            // order data held with the cached state.
            orderInfo = state.getOrderInfo();
        } else {
            //OrderCache里面没有上层界面传递过来的OrderInfoBean信息，新建后放入OrderCache
            state = new OrderStateContext(this, orderInfo, false);
            // Stored so a later lookup by the same order id finds this state instead of building
            // another.
            OrderCache.putGrabber(state);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber, so without this it would hold
        // the destroyed activity and keep delivering close events to it.
        EventBus.getDefault().unregister(this);
    }

    //关闭司机收款界面事件监听处理
    @Subscribe

    public void onEventMainThread(CloseDriverGetMoneyActivtyEventBean closeEvent) {
        // Under @Subscribe's default thread mode this runs on whichever thread posts the event,
        // whatever the method name says.
        finish();
    }

    //返回键监听处理，回到主界面
    @Override
    public void onBackPressed() {
        // Replaces the default Back handling, since super is not called: it opens MainActivity
        // with an empty-valued extra keyed by TAG, then finishes this screen.
        Intent intent = new Intent(DriverGetMoney.this, MainActivity.class);
        intent.putExtra(TAG, "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading(R.string.loading_pay_info);
        // Runs on every return to the foreground, so the pay info is requested again each time.
        loadPayInfo();
    }

    //显示加载框
    @Override
    public void showLoading(int messageResId) {
        // The message id only takes effect when the dialog is first built. Later calls with
        // another id, such as R.string.waiting in submitPayment, reuse the existing dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, messageResId);
        }
        loadingDialog.showDialog();
    }

    //Dismiss dialog
    @Override
    public void dismissLoading() {
        // Does nothing before the first showLoading call, when no dialog exists yet.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    //加载支付信息
    private void loadPayInfo() {
        // Skips the request when no order bean is set.
        if (orderInfo != null) {
            showLoading(R.string.loading_pay_info);
            // The callback receives this activity, and the order id comes from the bean that
            // onCreate settled on.
            DriverRequester.getInstance(this).fetchPayInfo(
                    new FirstPayInfoCallback(this),
                    orderInfo.getOrderId());
        }
    }

    /**
     * Package-private, so other classes in this package can call it. Each call inflates a fresh
     * price_item row and appends it after the existing rows in llPriceList.
     */
    final void addPriceItem(String priceTitle, String priceValue) {
        // Inflated with no parent, so the row has no layout params of its own; the params built
        // below supply them.
        LinearLayout llPriceItem = (LinearLayout) View.inflate(this, R.layout.price_item, null);
        TextView tvLable = (TextView) llPriceItem.findViewById(R.id.tv_price_lable);
        TextView tvPrice = (TextView) llPriceItem.findViewById(R.id.tv_price_value);
        tvLable.setText(priceTitle);
        tvPrice.setText(priceValue);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sets a 10 dp top margin between rows, converted through DeviceUtils to pixels for the
        // screen density.
        lp.setMargins(0, DeviceUtils.dpToPx(context, 10.0F), 0, 0);
        llPriceItem.setLayoutParams(lp);
        llPriceList.addView(llPriceItem);
    }

    /**
     * Bill commit
     *
     * @param identifyCode identify code
     * @param paymode      payment method
     */
    //帐单完成后提交
    public void submitPayment(String identifyCode, String paymode) {
        // Returns with no request and no dialog when StringUtils.isEmpty reports either value
        // empty.
        if (StringUtils.isEmpty(identifyCode) == true || StringUtils.isEmpty(paymode) == true) {
            return;
        }
        showLoading(R.string.waiting);
        // PayCompleteCallback receives this activity. The dialog shown just above stays up until
        // dismissLoading is called.
        DriverRequester.getInstance(this).submitPayment(new PayCompleteCallback(this), identifyCode, paymode);
    }
}
