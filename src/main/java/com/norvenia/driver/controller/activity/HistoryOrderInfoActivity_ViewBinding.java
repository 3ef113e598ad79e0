/*
 * Connects HistoryOrderInfoActivity's annotated fields to views. ButterKnife.bind(activity) finds
 * this class by name and calls the two-argument constructor with the window's decor view, the same
 * root the one-argument constructor uses. That constructor looks up each required view by id and
 * assigns it straight into the activity's package-private fields. unbind later nulls them all and
 * detaches the one click listener added here. Construction must come first, and unbind may run at
 * most once.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class HistoryOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private HistoryOrderInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the back button.
     */
    private View sourceView;

    @UiThread
    public HistoryOrderInfoActivity_ViewBinding(HistoryOrderInfoActivity historyOrderInfoActivity) {
        this(historyOrderInfoActivity, historyOrderInfoActivity.getWindow().getDecorView());
    }

    @UiThread
    public HistoryOrderInfoActivity_ViewBinding(final HistoryOrderInfoActivity target, View view) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string names the field and method in that message.
        View view2 = Utils.findRequiredView(view, R.id.order_deal_leftbar_barbutton, "field 'mOrderDealLeftbarBarbutton' and method 'clickBack'");
        // castView checks that the found view really is an ImageView and reports the field name if
        // it is not.
        target.mOrderDealLeftbarBarbutton = Utils.castView(view2, R.id.order_deal_leftbar_barbutton, "field 'mOrderDealLeftbarBarbutton'", ImageView.class);
        sourceView = view2;
        // The listener receives both this binding and the activity.
        view2.setOnClickListener(new HistoryBackClickListener(this, target));
        target.mOrderType = Utils.findRequiredViewAsType(view, R.id.order_type, "field 'mOrderType'", TextView.class);
        target.mOrderBill = Utils.findRequiredViewAsType(view, R.id.order_bill, "field 'mOrderBill'", TextView.class);
        target.mMyactionbar = Utils.findRequiredViewAsType(view, R.id.myactionbar, "field 'mMyactionbar'", RelativeLayout.class);
        target.mOrderinfoOrdernum = Utils.findRequiredViewAsType(view, R.id.orderinfo_ordernum, "field 'mOrderinfoOrdernum'", TextView.class);
        target.mOrderPriceDetailTv = Utils.findRequiredViewAsType(view, R.id.order_price_detail_tv, "field 'mOrderPriceDetailTv'", TextView.class);
        target.mPriceDetailLl = Utils.findRequiredViewAsType(view, R.id.price_detail_ll, "field 'mPriceDetailLl'", LinearLayout.class);
        target.mOrderinfoItemPlaceofdispatch = Utils.findRequiredViewAsType(view, R.id.orderinfo_item_placeofdispatch, "field 'mOrderinfoItemPlaceofdispatch'", TextView.class);
        target.mOrderinfoItem3Grounp = Utils.findRequiredViewAsType(view, R.id.orderinfo_item_3_grounp, "field 'mOrderinfoItem3Grounp'", LinearLayout.class);
        target.mOrderinfoItemKilometer = Utils.findRequiredViewAsType(view, R.id.orderinfo_item_kilometer, "field 'mOrderinfoItemKilometer'", TextView.class);
        target.mMovingOrderRuleBtnTv = Utils.findRequiredViewAsType(view, R.id.moving_order_rule_btn_tv, "field 'mMovingOrderRuleBtnTv'", TextView.class);
        target.mOrderKilometerLl = Utils.findRequiredViewAsType(view, R.id.order_kilometer_ll, "field 'mOrderKilometerLl'", LinearLayout.class);
        target.mOrderinfoRemark = Utils.findRequiredViewAsType(view, R.id.orderinfo_remark, "field 'mOrderinfoRemark'", TextView.class);
        target.mOrderRealPathNiv = Utils.findRequiredViewAsType(view, R.id.order_real_path_niv, "field 'mOrderRealPathNiv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOrderInfoActivity historyOrderInfoActivity = target;
        if (historyOrderInfoActivity == null) {
            // A second unbind call fails here because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        historyOrderInfoActivity.mOrderDealLeftbarBarbutton = null;
        historyOrderInfoActivity.mOrderType = null;
        historyOrderInfoActivity.mOrderBill = null;
        historyOrderInfoActivity.mMyactionbar = null;
        historyOrderInfoActivity.mOrderinfoOrdernum = null;
        historyOrderInfoActivity.mOrderPriceDetailTv = null;
        historyOrderInfoActivity.mPriceDetailLl = null;
        historyOrderInfoActivity.mOrderinfoItemPlaceofdispatch = null;
        historyOrderInfoActivity.mOrderinfoItem3Grounp = null;
        historyOrderInfoActivity.mOrderinfoItemKilometer = null;
        historyOrderInfoActivity.mMovingOrderRuleBtnTv = null;
        historyOrderInfoActivity.mOrderKilometerLl = null;
        historyOrderInfoActivity.mOrderinfoRemark = null;
        historyOrderInfoActivity.mOrderRealPathNiv = null;

        // Clearing the listener drops the button's reference to it, and with it the listener's
        // hold on this binding and the activity.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
