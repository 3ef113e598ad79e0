/*
 * Connects each view field of DriverGetMoney5000 to the view with the matching id under a source
 * view, and clears those fields again in unbind. ButterKnife.bind(this) in the activity's onCreate
 * finds this class by its name. The one-argument constructor searches the window's decor view.
 * Each lookup throws at once, naming the field, when its view is missing or of another type, so a
 * layout lacking any of these ids cannot open the screen. Only fields are assigned here; all of
 * the activity's listeners are set in its onCreate.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

/**
 * Implements Unbinder, so the object returned by ButterKnife.bind can later clear every field set
 * here.
 */
public class DriverGetMoney5000_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that to detect a
   * second call.
   */
  private DriverGetMoney5000 target;

  /**
   * Must run on the main thread. Searching the decor view lets the ids sit anywhere in the
   * window's content once setContentView has run.
   */
  @UiThread
  public DriverGetMoney5000_ViewBinding(DriverGetMoney5000 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of the search, and every id below is looked up within it.
   */
  @UiThread
  public DriverGetMoney5000_ViewBinding(DriverGetMoney5000 target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id and casts the view to the given class. The quoted string
    // only names the field in the exception thrown when the id is missing or the cast fails.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'", TextView.class);
    // View-typed fields need no cast, so plain findRequiredView is used.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tvPriceLable1 = Utils.findRequiredViewAsType(source, R.id.tv_price_lable1, "field 'tvPriceLable1'", TextView.class);
    target.tvPriceValue1 = Utils.findRequiredViewAsType(source, R.id.tv_price_value1, "field 'tvPriceValue1'", TextView.class);
    target.llPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_price1, "field 'llPrice1'", LinearLayout.class);
    target.llPriceList = Utils.findRequiredViewAsType(source, R.id.ll_price_list, "field 'llPriceList'", LinearLayout.class);
    target.ivHandler = Utils.findRequiredViewAsType(source, R.id.iv_handler, "field 'ivHandler'", ImageView.class);
    target.viewSpaceLine1 = Utils.findRequiredView(source, R.id.view_space_line1, "field 'viewSpaceLine1'");
    target.llChangePriceList = Utils.findRequiredViewAsType(source, R.id.ll_change_price_list, "field 'llChangePriceList'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvOrderHasPay = Utils.findRequiredViewAsType(source, R.id.tv_order_has_pay, "field 'tvOrderHasPay'", TextView.class);
    target.tvOrderNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_order_need_pay, "field 'tvOrderNeedPay'", TextView.class);
    target.llTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_total_price1, "field 'llTotalPrice1'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.cltButtomBar1 = Utils.findRequiredViewAsType(source, R.id.clt_buttom_bar1, "field 'cltButtomBar1'", ConstraintLayout.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvOrderNeedPay2 = Utils.findRequiredViewAsType(source, R.id.tv_order_need_pay2, "field 'tvOrderNeedPay2'", TextView.class);
    target.btnCommit2 = Utils.findRequiredViewAsType(source, R.id.btn_commit2, "field 'btnCommit2'", Button.class);
    target.cltButtomBar2 = Utils.findRequiredViewAsType(source, R.id.clt_buttom_bar2, "field 'cltButtomBar2'", ConstraintLayout.class);
    target.llButtomBar1 = Utils.findRequiredViewAsType(source, R.id.ll_buttom_bar1, "field 'llButtomBar1'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.llChangePrice1 = Utils.findRequiredViewAsType(source, R.id.ll_change_price1, "field 'llChangePrice1'", LinearLayout.class);
    target.llChangePrice2 = Utils.findRequiredViewAsType(source, R.id.ll_change_price2, "field 'llChangePrice2'", LinearLayout.class);
    target.llChangePrice3 = Utils.findRequiredViewAsType(source, R.id.ll_change_price3, "field 'llChangePrice3'", LinearLayout.class);
    target.llChangePrice4 = Utils.findRequiredViewAsType(source, R.id.ll_change_price4, "field 'llChangePrice4'", LinearLayout.class);
    target.llChangePrice5 = Utils.findRequiredViewAsType(source, R.id.ll_change_price5, "field 'llChangePrice5'", LinearLayout.class);
    // The price fields must be EditText in the layout. Another widget type under these ids fails
    // here, before onCreate attaches the watcher.
    target.etChangePriceValue1 = Utils.findRequiredViewAsType(source, R.id.et_change_price_value1, "field 'etChangePriceValue1'", EditText.class);
    target.etChangePriceValue2 = Utils.findRequiredViewAsType(source, R.id.et_change_price_value2, "field 'etChangePriceValue2'", EditText.class);
    target.etChangePriceValue3 = Utils.findRequiredViewAsType(source, R.id.et_change_price_value3, "field 'etChangePriceValue3'", EditText.class);
    target.etChangePriceValue4 = Utils.findRequiredViewAsType(source, R.id.et_change_price_value4, "field 'etChangePriceValue4'", EditText.class);
    target.etChangePriceValue5 = Utils.findRequiredViewAsType(source, R.id.et_change_price_value5, "field 'etChangePriceValue5'", EditText.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    // Each lookup is independent of the others, so the order of these assignments does not matter.
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
    target.llChangePrice6 = Utils.findRequiredViewAsType(source, R.id.ll_change_price6, "field 'llChangePrice6'", LinearLayout.class);
    target.etChangePriceValue6 = Utils.findRequiredViewAsType(source, R.id.et_change_price_value6, "field 'etChangePriceValue6'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverGetMoney5000 target = this.target;
    // A second call throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer keeps the activity reachable.
    this.target = null;

    // Every field assigned in the constructor is set to null here, so a field added to one list
    // needs a matching entry in the other. After this, the activity's view fields are all null.
    target.leftImg = null;
    target.commonLeftText = null;
    target.loginIconCloseText = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.tvOrderTotalMoney = null;
    target.viewLine1 = null;
    target.tvPriceLable1 = null;
    target.tvPriceValue1 = null;
    target.llPrice1 = null;
    target.llPriceList = null;
    target.ivHandler = null;
    target.viewSpaceLine1 = null;
    target.llChangePriceList = null;
    target.scrollview = null;
    target.tvOrderHasPay = null;
    target.tvOrderNeedPay = null;
    target.llTotalPrice1 = null;
    target.tvTips1 = null;
    target.btnCommit = null;
    target.cltButtomBar1 = null;
    target.tvLable1 = null;
    target.tvOrderNeedPay2 = null;
    target.btnCommit2 = null;
    target.cltButtomBar2 = null;
    target.llButtomBar1 = null;
    target.rootView = null;
    target.llChangePrice1 = null;
    target.llChangePrice2 = null;
    target.llChangePrice3 = null;
    target.llChangePrice4 = null;
    target.llChangePrice5 = null;
    target.etChangePriceValue1 = null;
    target.etChangePriceValue2 = null;
    target.etChangePriceValue3 = null;
    target.etChangePriceValue4 = null;
    target.etChangePriceValue5 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.viewLine4 = null;
    target.viewLine5 = null;
    target.viewLine6 = null;
    target.llChangePrice6 = null;
    target.etChangePriceValue6 = null;
  }
}
