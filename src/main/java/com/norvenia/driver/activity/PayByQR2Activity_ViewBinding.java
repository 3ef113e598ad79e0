/*
 * Connects the two-channel QR payment screen's layout views to the activity's package-private
 * fields, and later detaches them. The constructor looks up every id in a root view, by default
 * the window's decor view, and casts each result to its field's type. A missing id or a wrong
 * class stops binding with an exception that names the field. unbind drops the activity reference
 * first and then nulls each field, so the binding is released once and the activity no longer
 * holds views through it.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class PayByQR2Activity_ViewBinding implements Unbinder {
  private PayByQR2Activity target;

  @UiThread
  public PayByQR2Activity_ViewBinding(PayByQR2Activity target) {
    // Passing the decor view makes the lookups search the whole window, so the activity's content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayByQR2Activity_ViewBinding(PayByQR2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source; the quoted text only names the field in
    // that error.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.fancyButtonWeichatPay = Utils.findRequiredViewAsType(source, R.id.fancy_button_weichat_pay, "field 'fancyButtonWeichatPay'", FancyButton.class);
    // The two selection indicators are plain Views, so they are fetched without a type cast.
    target.viewSelectedStatus1 = Utils.findRequiredView(source, R.id.view_selected_status1, "field 'viewSelectedStatus1'");
    target.fancyButtonAlipay = Utils.findRequiredViewAsType(source, R.id.fancy_button_alipay, "field 'fancyButtonAlipay'", FancyButton.class);
    target.viewSelectedStatus2 = Utils.findRequiredView(source, R.id.view_selected_status2, "field 'viewSelectedStatus2'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action1, "field 'btnAction1'", Button.class);
    target.btnAction2 = Utils.findRequiredViewAsType(source, R.id.btn_action2, "field 'btnAction2'", Button.class);
    target.btnAction3 = Utils.findRequiredViewAsType(source, R.id.btn_action3, "field 'btnAction3'", Button.class);
    target.llPayContent = Utils.findRequiredViewAsType(source, R.id.ll_pay_content, "field 'llPayContent'", LinearLayout.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.llPayZero = Utils.findRequiredViewAsType(source, R.id.ll_pay_zero, "field 'llPayZero'", LinearLayout.class);
    target.rlWeichatPay = Utils.findRequiredViewAsType(source, R.id.rl_weichat_pay, "field 'rlWeichatPay'", RelativeLayout.class);
    target.rlAlipayPay = Utils.findRequiredViewAsType(source, R.id.rl_alipay_pay, "field 'rlAlipayPay'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.actionBarRoot = Utils.findRequiredViewAsType(source, R.id.action_bar_root, "field 'actionBarRoot'", RelativeLayout.class);
    // Two separate progress bars are bound here; while the activity refreshes the QR code, it
    // hides mpb and shows mpb2.
    target.mpb = Utils.findRequiredViewAsType(source, R.id.mpb, "field 'mpb'", MaterialProgressBar.class);
    target.ivReloadQrcode = Utils.findRequiredViewAsType(source, R.id.iv_reload_qrcode, "field 'ivReloadQrcode'", ImageView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.mpb2 = Utils.findRequiredViewAsType(source, R.id.mpb2, "field 'mpb2'", MaterialProgressBar.class);
    target.ivRecommendation = Utils.findRequiredViewAsType(source, R.id.iv_recommendation, "field 'ivRecommendation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayByQR2Activity target = this.target;
    // A second unbind finds target already null and throws, rather than nulling fields of a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same order they were bound. Any field added to the constructor must
    // be cleared here too, or its view stays reachable through the activity.
    target.leftImg = null;
    target.commonLeftText = null;
    target.loginIconCloseText = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.fancyButtonWeichatPay = null;
    target.viewSelectedStatus1 = null;
    target.fancyButtonAlipay = null;
    target.viewSelectedStatus2 = null;
    target.tvMoney = null;
    target.ivQrcode = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.btnAction3 = null;
    target.llPayContent = null;
    target.tvMoney2 = null;
    target.llPayZero = null;
    target.rlWeichatPay = null;
    target.rlAlipayPay = null;
    target.rlRoot = null;
    target.actionBarRoot = null;
    target.mpb = null;
    target.ivReloadQrcode = null;
    target.tvNotify = null;
    target.mpb2 = null;
    target.ivRecommendation = null;
  }
}
