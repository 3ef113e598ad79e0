/*
 * Shows the collection screen for an order identified by the "orderId" string extra and looks that
 * order up in OrderCache. The six price fields share one TextWatcher and one click listener; they
 * are made non-focusable but clickable, so taps reach the listener and cannot open typing. Both
 * commit buttons share one submit listener. Each onResume shows the loading dialog and requests
 * pay info for the id through FirstPayInfoCallback2, and loadFirstPayInfo requests price-change
 * info through ModifyPriceCallback. The activity stays registered with EventBus from onCreate to
 * onDestroy so it can close on CloseDriverGetMoneyActivtyEventBean, and Back opens MainActivity.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.CloseDriverGetMoneyActivtyEventBean;
import com.norvenia.driver.view.LoadingDialog;
import app.driver.request.DriverRequester;
import app.order.OrderCache;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * Driver collection 5000 version
 * 5000版司机收款
 */

public class DriverGetMoney5000 extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.tv_price_lable1)
    TextView tvPriceLable1;
    @BindView(R.id.tv_price_value1)
    TextView tvPriceValue1;
    @BindView(R.id.ll_price1)
    LinearLayout llPrice1;
    @BindView(R.id.ll_price_list)
    LinearLayout llPriceList;
    @BindView(R.id.iv_handler)
    ImageView ivHandler;
    @BindView(R.id.view_space_line1)
    View viewSpaceLine1;

    @BindView(R.id.ll_change_price_list)
    LinearLayout llChangePriceList;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.tv_order_has_pay)
    TextView tvOrderHasPay;
    @BindView(R.id.tv_order_need_pay)
    TextView tvOrderNeedPay;

    @BindView(R.id.ll_total_price1)
    LinearLayout llTotalPrice1;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.clt_buttom_bar1)
    ConstraintLayout cltButtomBar1;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_order_need_pay2)
    TextView tvOrderNeedPay2;
    @BindView(R.id.btn_commit2)
    Button btnCommit2;
    @BindView(R.id.clt_buttom_bar2)
    ConstraintLayout cltButtomBar2;
    @BindView(R.id.ll_buttom_bar1)
    LinearLayout llButtomBar1;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    /**
     * Set to this activity in onCreate; loadFirstPayInfo passes it to DriverRequester.
     */
    Context context;
    //order number
    //订单编号
    String orderId;
    /**
     * Found in OrderCache by orderId rather than carried in the intent, unlike in DriverGetMoney.
     */
    OrderInfoBean orderInfo;
    //loading box
    //加载框
    LoadingDialog loadingDialog;
    //支付信息
    FirstPayInfo firstPayInfo;
    /**
     * The six price fields and rows below are wired identically in onCreate, each with the same
     * watcher and click listener.
     */
    @BindView(R.id.et_change_price_value1)
    EditText etChangePriceValue1;
    @BindView(R.id.et_change_price_value2)
    EditText etChangePriceValue2;
    @BindView(R.id.et_change_price_value3)
    EditText etChangePriceValue3;
    @BindView(R.id.et_change_price_value4)
    EditText etChangePriceValue4;
    @BindView(R.id.et_change_price_value5)
    EditText etChangePriceValue5;
    @BindView(R.id.ll_change_price1)
    LinearLayout llChangePrice1;
    @BindView(R.id.ll_change_price2)
    LinearLayout llChangePrice2;
    @BindView(R.id.ll_change_price3)
    LinearLayout llChangePrice3;
    @BindView(R.id.ll_change_price4)
    LinearLayout llChangePrice4;
    @BindView(R.id.ll_change_price5)
    LinearLayout llChangePrice5;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.et_change_price_value6)
    EditText etChangePriceValue6;
    @BindView(R.id.ll_change_price6)
    LinearLayout llChangePrice6;
    @BindView(R.id.view_line6)
    View viewLine6;

    /**
     * A single watcher instance, built with this activity, is attached to all six price fields.
     * Because the fields cannot be typed into, it fires only when code changes their text.
     */
    private TextWatcher priceWatcher = new ChangePriceTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_get_money1);
        ButterKnife.bind(this);
        //Registration event
        //注册事件
        EventBus.getDefault().register(this);

        context = this;
        MobclickAgent.onEvent(context, "cost_information_page");
        leftImg.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("司机收款");
        // The back arrow goes to BackClickListener2 with this activity; the system Back key goes
        // through onBackPressed.
        leftImg.setOnClickListener(new BackClickListener2(this));
        //Get order passing information
        //订单传递过来的信息
        Intent intent = getIntent();
        //订单ID
        orderId = intent.getStringExtra("orderId");

        orderInfo = OrderCache.findOrderByNum(orderId);

        // Registers the listener on the root view's tree observer, where it runs on every global
        // layout pass.
        if (rootView != null) {
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                //Add layout listening
                //添加布局监听
                viewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
            }
        }

        etChangePriceValue1.addTextChangedListener(priceWatcher);
        etChangePriceValue2.addTextChangedListener(priceWatcher);
        etChangePriceValue3.addTextChangedListener(priceWatcher);
        etChangePriceValue4.addTextChangedListener(priceWatcher);
        etChangePriceValue5.addTextChangedListener(priceWatcher);
        etChangePriceValue6.addTextChangedListener(priceWatcher);
        //不允许输入
        etChangePriceValue1.setFocusable(false);
        etChangePriceValue2.setFocusable(false);
        etChangePriceValue3.setFocusable(false);
        etChangePriceValue4.setFocusable(false);
        etChangePriceValue5.setFocusable(false);
        etChangePriceValue6.setFocusable(false);
        // Non-focusable fields are set clickable so taps are still delivered to
        // priceClickListener.
        etChangePriceValue1.setClickable(true);
        etChangePriceValue2.setClickable(true);
        etChangePriceValue3.setClickable(true);
        etChangePriceValue4.setClickable(true);
        etChangePriceValue5.setClickable(true);
        etChangePriceValue6.setClickable(true);

        // priceClickListener is declared further down the class. Field initialisers run during
        // construction, before onCreate, so it is already set here.
        etChangePriceValue1.setOnClickListener(priceClickListener);
        etChangePriceValue2.setOnClickListener(priceClickListener);
        etChangePriceValue3.setOnClickListener(priceClickListener);
        etChangePriceValue4.setOnClickListener(priceClickListener);
        etChangePriceValue5.setOnClickListener(priceClickListener);
        etChangePriceValue6.setOnClickListener(priceClickListener);

        // The commit buttons in both bottom bars submit through the same listener instance.
        btnCommit.setOnClickListener(commitClickListener);
        btnCommit2.setOnClickListener(commitClickListener);
    }

    /**
     * Declared after onCreate but initialised at construction time, like priceWatcher. Both
     * listeners receive this activity.
     */
    private View.OnClickListener priceClickListener = new RemarkCancelListener(this);
    private View.OnClickListener commitClickListener = new PriceSubmitListener(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe

    public void onEventMainThread(CloseDriverGetMoneyActivtyEventBean closeEvent) {
        // A posted close event finishes this screen and DriverGetMoney alike, since both subscribe
        // to the same event type.
        finish();
    }

    //返回键监听处理
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(DriverGetMoney5000.this, MainActivity.class);
        // Uses DriverGetMoney.TAG as the extra key, so MainActivity gets the same key from either
        // collection screen.
        intent.putExtra(DriverGetMoney.TAG, "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadOrderInfo shows no dialog of its own. This one stays up until dismissLoading is
        // called.
        showLoading(R.string.loading_pay_info);
        //加载订单信息
        loadOrderInfo();
    }

    //显示加载框
    @Override
    public void showLoading(int messageResId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, messageResId);
        }
        loadingDialog.showDialog();
    }

    //Dismiss dialog
    @Override
    public void dismissLoading() {
        // Checks isDialogShowing first, so a call while the dialog is already hidden does nothing.
        if (loadingDialog != null && loadingDialog.isDialogShowing()) {
            loadingDialog.hideDialog();
        }
    }


    /**
     * Rows from price_item2 take llPriceList's default layout params and, unlike
     * DriverGetMoney.addPriceItem, get no extra top margin.
     */
    final void addPriceItem(String priceTitle, String priceValue) {
        LinearLayout llPriceItem = (LinearLayout) View.inflate(this, R.layout.price_item2, null);
        TextView tvLable = (TextView) llPriceItem.findViewById(R.id.tv_price_lable);
        TextView tvPrice = (TextView) llPriceItem.findViewById(R.id.tv_price_value);
        tvLable.setText(priceTitle);
        tvPrice.setText(priceValue);
        llPriceList.addView(llPriceItem);
    }

    private void loadOrderInfo() {
        // Fetches pay info for the raw orderId string; FirstPayInfoCallback2 receives this
        // activity.
        DriverRequester.getInstance(this).fetchPayInfo(new FirstPayInfoCallback2(this),orderId);

    }

    //Load pre-update price
    //预修改价格
    final void loadFirstPayInfo() {
        // Callable from classes in this package. Requests price-change info for the same orderId,
        // with ModifyPriceCallback receiving this activity.
        DriverRequester.getInstance(context).fetchPriceChangeInfo(new ModifyPriceCallback(this), orderId);
    }
}
