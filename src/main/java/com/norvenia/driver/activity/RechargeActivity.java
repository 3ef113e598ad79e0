/*
 * Recharge screen. onCreate binds the views and fills the pay-type list with two fixed entries. It
 * wires list item clicks, the recharge button and the back image to listener classes. It then
 * shows a loading dialog and asks DriverRequester for recharge info, passing RechargeInfoCallback.
 * payCallback is a RechargeResultCallback created along with the activity instance.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.PayMethodBean;
import com.norvenia.driver.component.ForScrollViewList;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.view.LoadingDialog;
import app.driver.config.ResultCallback;
import app.driver.adapter.PayTypeAdapter;
import app.driver.request.DriverRequester;

import java.util.ArrayList;

public class RechargeActivity
extends BaseActivity {
    @BindView(value=R.id.btn_recharge)
    Button btnRecharge;
    @BindView(value=R.id.center_title)
    TextView centerTitle;
    @BindView(value=R.id.common_left_text)
    TextView commonLeftText;
    Context context;
    PayTypeAdapter payTypeAdapter;
    LoadingDialog loadingDialog;
    float depositAmount;
    @BindView(value=R.id.left_img)
    ImageView leftImg;
    @BindView(value=R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(value=R.id.lv_payType)
    ForScrollViewList lvPayType;
    @BindView(value=R.id.myactionbar)
    RelativeLayout myactionbar;
    @BindView(value=R.id.right_title)
    TextView rightTitle;
    @BindView(value=R.id.tv_balance_of_deposit)
    TextView tvBalanceOfDeposit;
    @BindView(value=R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(value=R.id.tv_notes)
    TextView tvNotes;
    ResultCallback payCallback = new RechargeResultCallback(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        this.setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        this.loadingDialog = new LoadingDialog(this.context);
        // The pay list is built locally rather than loaded, so the choices are always these two
        // entries in this order.
        ArrayList<PayMethodBean> arrayList = new ArrayList<>();
        PayMethodBean payMethodBean = new PayMethodBean();
        payMethodBean.setId(5);
        payMethodBean.setName("支付宝支付");
        // Id 5 starts selected, so the list opens with this entry chosen; 5 is also the payType
        // that AlipaySelectListener sets.
        payMethodBean.setIsSelected(true);
        PayMethodBean payMethodBean2 = new PayMethodBean();
        // Id 11 is left unselected by default, so only one entry is marked at start.
        payMethodBean2.setId(11);
        payMethodBean2.setName("微信支付");
        arrayList.add(payMethodBean);
        arrayList.add(payMethodBean2);
        // The adapter receives this exact list, so item positions 0 and 1 map to ids 5 and 11.
        this.payTypeAdapter = new PayTypeAdapter(this, arrayList);
        this.lvPayType.setAdapter(this.payTypeAdapter);
        this.lvPayType.setOnItemClickListener(new RechargePayMethodItemClickListener(this));
        this.btnRecharge.setOnClickListener(new RechargePayClickListener(this));
        // 0 is View.VISIBLE.
        this.leftImg.setVisibility(0);
        this.leftImg.setOnClickListener(new RechargeCloseListener(this));
        this.centerTitle.setText("押金充值");
        // The dialog is shown before the request is issued, so it is up while recharge info loads.
        this.loadingDialog.show();
        DriverRequester.getInstance(this.context).loadRechargeInfo(new RechargeInfoCallback(this));
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
