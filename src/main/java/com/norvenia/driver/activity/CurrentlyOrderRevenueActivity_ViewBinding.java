/*
 * Connects CurrentlyOrderRevenueActivity's view fields to the views in its layout, and releases
 * them. The constructor looks up each id under the source view and assigns the typed result to the
 * matching field. unbind sets the same fields to null and drops the activity. Binding must precede
 * any use of the fields, and unbind works once per binding object.
 */
package com.norvenia.driver.activity;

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

public class CurrentlyOrderRevenueActivity_ViewBinding implements Unbinder {
  private CurrentlyOrderRevenueActivity target;

  @UiThread
  public CurrentlyOrderRevenueActivity_ViewBinding(CurrentlyOrderRevenueActivity target) {
    // With no source view given, lookups start at the window's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentlyOrderRevenueActivity_ViewBinding(CurrentlyOrderRevenueActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name appears in the
    // error.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvOrderRevenue = Utils.findRequiredViewAsType(source, R.id.tv_order_revenue, "field 'tvOrderRevenue'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderInformationServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_order_information_service_fee, "field 'tvOrderInformationServiceFee'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    // The id btn_I_know keeps its mixed case, and the binding must match the layout's id exactly.
    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btn_I_know, "field 'btnIKnow'", Button.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentlyOrderRevenueActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.leftImg = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.tvOrderRevenue = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderInformationServiceFee = null;
    target.linearLayout = null;
    target.ivAdv = null;
    target.btnIKnow = null;
    target.tvLable1 = null;
  }
}
