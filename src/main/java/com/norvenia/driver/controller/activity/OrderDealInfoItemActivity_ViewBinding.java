/*
 * Binds the views of an order detail layout to fields of OrderDealInfoItemActivity with
 * ButterKnife's required-view lookups, and attaches a click listener to the moving-order rule
 * text. The constructor fills each listed field and attaches that listener. Unbind reverses this
 * by nulling the same fields and detaching the listener, and it may be called only once per
 * binding.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.valdavio.addresslinelibrary.AddressLineView;

public class OrderDealInfoItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private OrderDealInfoItemActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view the constructor attached
   * it to.
   */
  private View movingOrderRuleView;

  @UiThread
  public OrderDealInfoItemActivity_ViewBinding(OrderDealInfoItemActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDealInfoItemActivity_ViewBinding(final OrderDealInfoItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error message.
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.mOrderBill = Utils.findRequiredViewAsType(source, R.id.order_bill, "field 'mOrderBill'", TextView.class);
    target.mOrderID = Utils.findRequiredViewAsType(source, R.id.orderinfo_ordernum, "field 'mOrderID'", TextView.class);
    target.mKilometer = Utils.findRequiredViewAsType(source, R.id.orderinfo_item_kilometer, "field 'mKilometer'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.orderinfo_remark, "field 'mRemark'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.order_deal_leftbar_barbutton, "field 'mBackBtn'", ImageView.class);
    target.mGetOrderButton = Utils.findRequiredViewAsType(source, R.id.button_graborder, "field 'mGetOrderButton'", Button.class);
    target.mOrderPriceDetailTv = Utils.findRequiredViewAsType(source, R.id.order_price_detail_tv, "field 'mOrderPriceDetailTv'", TextView.class);
    target.mPriceDetailLl = Utils.findRequiredViewAsType(source, R.id.price_detail_ll, "field 'mPriceDetailLl'", LinearLayout.class);
    // The rule view is fetched untyped first so that one instance can be cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.moving_order_rule_btn_tv, "field 'mMovingOrderRuleBtnTv' and method 'clickMovingOrderRule'");
    target.mMovingOrderRuleBtnTv = Utils.castView(view, R.id.moving_order_rule_btn_tv, "field 'mMovingOrderRuleBtnTv'", TextView.class);
    movingOrderRuleView = view;
    // The listener is handed both this binding and the activity.
    view.setOnClickListener(new OrderRuleClickListener(this, target));
    target.mOrderKilometerLl = Utils.findRequiredViewAsType(source, R.id.order_kilometer_ll, "field 'mOrderKilometerLl'", LinearLayout.class);
    target.tip_text = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tip_text'", TextView.class);
    target.addressLineView = Utils.findRequiredViewAsType(source, R.id.addressLineView, "field 'addressLineView'", AddressLineView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDealInfoItemActivity target = this.target;
    // A second unbind call lands here because target was already nulled, so it fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_type = null;
    target.mOrderBill = null;
    target.mOrderID = null;
    target.mKilometer = null;
    target.mRemark = null;
    target.mBackBtn = null;
    target.mGetOrderButton = null;
    target.mOrderPriceDetailTv = null;
    target.mPriceDetailLl = null;
    target.mMovingOrderRuleBtnTv = null;
    target.mOrderKilometerLl = null;
    target.tip_text = null;
    target.addressLineView = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvCarType = null;

    // Detaching the listener stops the view from keeping it, and through it this binding and the
    // activity, reachable.
    movingOrderRuleView.setOnClickListener(null);
    movingOrderRuleView = null;
  }
}
