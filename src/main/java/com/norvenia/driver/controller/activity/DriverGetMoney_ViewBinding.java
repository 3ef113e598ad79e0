/*
 * Attaches DriverGetMoney's view fields to the views in its layout, and detaches them again. The
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * in the activity. unbind sets each of those fields back to null. A binding works only once: after
 * unbind it holds no target, and a second unbind throws. The annotations mark both calls as
 * UI-thread calls.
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

public class DriverGetMoney_ViewBinding implements Unbinder {
  private DriverGetMoney target;

  @UiThread
  public DriverGetMoney_ViewBinding(DriverGetMoney target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverGetMoney_ViewBinding(DriverGetMoney target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the message names the field, e.g. "field 'leftImg'". One bad id therefore stops the
    // whole binding.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.tvOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'", TextView.class);
    target.llPriceList = Utils.findRequiredViewAsType(source, R.id.ll_price_list, "field 'llPriceList'", LinearLayout.class);
    target.tvOrderHasPay = Utils.findRequiredViewAsType(source, R.id.tv_order_has_pay, "field 'tvOrderHasPay'", TextView.class);
    target.tvOrderNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_order_need_pay, "field 'tvOrderNeedPay'", TextView.class);
    target.showDays = Utils.findRequiredViewAsType(source, R.id.show_days, "field 'showDays'", TextView.class);
    target.notGetMoney = Utils.findRequiredViewAsType(source, R.id.not_getMoney, "field 'notGetMoney'", Button.class);
    target.btnQrcodePay = Utils.findRequiredViewAsType(source, R.id.btn_qrcode_pay, "field 'btnQrcodePay'", Button.class);
    target.hasGetMoney = Utils.findRequiredViewAsType(source, R.id.has_getMoney, "field 'hasGetMoney'", Button.class);
    target.bottomSelect2 = Utils.findRequiredViewAsType(source, R.id.bottom_select2, "field 'bottomSelect2'", LinearLayout.class);
    target.knowSelectbt = Utils.findRequiredViewAsType(source, R.id.know_selectbt, "field 'knowSelectbt'", Button.class);
    target.bottomSelect = Utils.findRequiredViewAsType(source, R.id.bottom_select, "field 'bottomSelect'", LinearLayout.class);
    target.llButtomBar = Utils.findRequiredViewAsType(source, R.id.ll_buttom_bar, "field 'llButtomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and cleared before the fields are touched, so a repeated
    // unbind finds null and throws instead of running twice.
    DriverGetMoney target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Code that reads these
    // fields after unbind sees null.
    target.leftImg = null;
    target.commonLeftText = null;
    target.loginIconCloseText = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.tvNotify = null;
    target.tvOrderTotalMoney = null;
    target.llPriceList = null;
    target.tvOrderHasPay = null;
    target.tvOrderNeedPay = null;
    target.showDays = null;
    target.notGetMoney = null;
    target.btnQrcodePay = null;
    target.hasGetMoney = null;
    target.bottomSelect2 = null;
    target.knowSelectbt = null;
    target.bottomSelect = null;
    target.llButtomBar = null;
  }
}
