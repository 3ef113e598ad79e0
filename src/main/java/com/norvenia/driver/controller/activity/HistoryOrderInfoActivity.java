/*
 * Shows a read-only view of a past order passed in the intent under "order_info". onCreate binds
 * views through ButterKnife, then readOrderInfo loads the parcel and closes the screen when it is
 * absent. showOrderInfo then fills the header, addresses, distance, remark, type-5 price extras
 * and the route image from that one bean. clickBack simply finishes.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppLog;
import app.util.DateUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.HistoryOrderInfoBean;
import com.norvenia.driver.view.PlaceofReceiptLinearLayout;

import java.util.Date;

public class HistoryOrderInfoActivity extends BaseActivity {

    private static final String TAG = "HistoryOrderInfoActivity";
    @BindView(R.id.order_deal_leftbar_barbutton)
    ImageView mOrderDealLeftbarBarbutton;
    @BindView(R.id.order_type)
    TextView mOrderType;

    @BindView(R.id.order_bill)
    TextView mOrderBill;
    @BindView(R.id.myactionbar)
    RelativeLayout mMyactionbar;
    @BindView(R.id.orderinfo_ordernum)
    TextView mOrderinfoOrdernum;
    @BindView(R.id.order_price_detail_tv)
    TextView mOrderPriceDetailTv;
    @BindView(R.id.price_detail_ll)
    LinearLayout mPriceDetailLl;
    @BindView(R.id.orderinfo_item_placeofdispatch)
    TextView mOrderinfoItemPlaceofdispatch;
    @BindView(R.id.orderinfo_item_3_grounp)
    LinearLayout mOrderinfoItem3Grounp;
    @BindView(R.id.orderinfo_item_kilometer)
    TextView mOrderinfoItemKilometer;

    @BindView(R.id.moving_order_rule_btn_tv)
    TextView mMovingOrderRuleBtnTv;
    @BindView(R.id.order_kilometer_ll)
    LinearLayout mOrderKilometerLl;

    @BindView(R.id.orderinfo_remark)
    TextView mOrderinfoRemark;

    @BindView(R.id.order_real_path_niv)
    ImageView mOrderRealPathNiv;

    /**
     * Set only by readOrderInfo; it stays null when the intent carries no order, and showOrderInfo
     * assumes it is non-null.
     */
    private HistoryOrderInfoBean orderInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order_info);
        ButterKnife.bind(this);
        readOrderInfo();
        // 没有订单信息时页面已关闭
        if (orderInfoBean != null) {
            showOrderInfo();
        }
    }

    private void showOrderInfo() {
        mOrderDealLeftbarBarbutton.setVisibility(View.VISIBLE);
        String orderTime;
        // Serve type 200 shows a fixed instant-order label instead of a time; every other type
        // shows transTime.
        if (orderInfoBean.getServeType() == 200) {
            orderTime = resources.getString(R.string.order_deal_servetype_instant);
        } else {
            // transTime is in seconds. The long literal makes the product a long, so 1,500,000,000
            // s becomes 1,500,000,000,000 ms without int overflow.
            orderTime = DateUtils.formatDate(new Date(orderInfoBean.getTransTime() * 1000L));
        }
        mOrderType.setText(orderTime);
        mOrderBill.setText(orderInfoBean.getOrderBill());
        mOrderinfoOrdernum.setText(String.valueOf(orderInfoBean.getOrderId()));
        mOrderinfoItemPlaceofdispatch.setText(orderInfoBean.getPickupAddress());
        // Old rows are removed first so that rebuilding does not stack new drop-off rows on top of
        // earlier ones.
        mOrderinfoItem3Grounp.removeAllViews();
        // With no drop-offs, the drop-off container is hidden and no rows are added.
        if (orderInfoBean.getDeliver().size() == 0) {
            mOrderinfoItem3Grounp.setVisibility(View.GONE);
        } else {
            int index = 0;
            for (DeliverInfo deliveryInfo : orderInfoBean.getDeliver()) {
                index++;
                PlaceofReceiptLinearLayout placeofreceiptlinearlayout = (PlaceofReceiptLinearLayout) View
                        .inflate(this, R.layout.fragment_currentorder_placeofreceipt, null);
                // A single drop-off gets an unnumbered title; with several, index runs from 1, so
                // three drop-offs are titled with 1, 2 and 3.
                if (orderInfoBean.getDeliver().size() == 1) {
                    placeofreceiptlinearlayout.setAddressTitle(String.format(getResources().getString(R.string.place_of_receipt_format),
                            ""));
                } else {
                    placeofreceiptlinearlayout.setAddressTitle(String.format(getResources().getString(R.string.place_of_receipt_format),
                            String.valueOf(index) + ""));
                }
                placeofreceiptlinearlayout.setAddress(deliveryInfo.getDeliverAddress());
                mOrderinfoItem3Grounp.addView(placeofreceiptlinearlayout);
            }
            mOrderinfoItem3Grounp.setVisibility(View.VISIBLE);
        }

        // An empty or null distance hides the whole distance row rather than showing a blank
        // value.
        if (TextUtils.isEmpty(orderInfoBean.getKilometer())) {
            mOrderKilometerLl.setVisibility(View.GONE);
        } else {
            mOrderKilometerLl.setVisibility(View.VISIBLE);
            mOrderinfoItemKilometer.setText(orderInfoBean.getKilometer());
        }
        String remark = orderInfoBean.getRemark();
        if (TextUtils.isEmpty(remark)) {
            mOrderinfoRemark.setVisibility(View.GONE);
        } else {
            // Line breaks are stripped so the remark shows as one run of text.
            remark = remark.replace("\n", "");
            mOrderinfoRemark.setText(remark);
        }

        // Only order type 5 shows the rule link and the price detail line; every other type hides
        // both.
        if (orderInfoBean.getOrderType() == 5) {
            mMovingOrderRuleBtnTv.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing has to be turned back on after
            // it.
            mMovingOrderRuleBtnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            mMovingOrderRuleBtnTv.getPaint().setAntiAlias(true);//抗锯齿
            mPriceDetailLl.setVisibility(View.VISIBLE);
            mOrderPriceDetailTv.setText(orderInfoBean.getPricestr());
        } else {
            mMovingOrderRuleBtnTv.setVisibility(View.GONE);
            mPriceDetailLl.setVisibility(View.GONE);
        }

        //加载订单轨迹图片
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(orderInfoBean.getOrderPathImgurl(), mOrderRealPathNiv);
    }

    private void readOrderInfo() {
        orderInfoBean = getIntent().getParcelableExtra("order_info");
        if (orderInfoBean == null) {
            AppLog.debug(TAG, "order info is null");
            // finish does not stop onCreate from continuing, hence the null check there after this
            // returns.
            finish();
            return;
        }

    }

    @OnClick(R.id.order_deal_leftbar_barbutton)
    void clickBack() {
        finish();
    }
}
