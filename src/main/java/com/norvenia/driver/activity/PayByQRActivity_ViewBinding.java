/*
 * Binds the nine views of the single-amount QR payment screen to the activity's fields, and
 * releases them again. The constructor fetches each view by id from a root view and casts it,
 * throwing with the field's name if an id is missing or the class differs. unbind then clears the
 * stored activity and nulls every field.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PayByQRActivity_ViewBinding implements Unbinder {
  private PayByQRActivity target;

  @UiThread
  public PayByQRActivity_ViewBinding(PayByQRActivity target) {
    // With no root given, lookups search the window's decor view, which holds these ids only once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayByQRActivity_ViewBinding(PayByQRActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitle'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImageView'", ImageView.class);
    // Both channel layouts are bound so that PayByQRChannelClickListener can swap their
    // backgrounds to mark the selected one.
    target.weichatPayLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_weichat_pay, "field 'weichatPayLinearLayout'", LinearLayout.class);
    target.alipayLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'alipayLinearLayout'", LinearLayout.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTextView'", TextView.class);
    target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcodeImageView'", ImageView.class);
    target.weichatPayFancyButton = Utils.findRequiredViewAsType(source, R.id.fancy_button_weichat_pay, "field 'weichatPayFancyButton'", FancyButton.class);
    target.alipayFancyButton = Utils.findRequiredViewAsType(source, R.id.fancy_button_alipay, "field 'alipayFancyButton'", FancyButton.class);
    target.okFancyButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okFancyButton'", FancyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayByQRActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here; a field added to the constructor needs a matching
    // line.
    target.mTitle = null;
    target.leftImageView = null;
    target.weichatPayLinearLayout = null;
    target.alipayLinearLayout = null;
    target.moneyTextView = null;
    target.qrcodeImageView = null;
    target.weichatPayFancyButton = null;
    target.alipayFancyButton = null;
    target.okFancyButton = null;
  }
}
