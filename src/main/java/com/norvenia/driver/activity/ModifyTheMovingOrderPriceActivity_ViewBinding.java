/*
 * Connects ModifyTheMovingOrderPriceActivity's view fields to views in its inflated layout and
 * clears them again. The constructor looks up eleven views by resource id and assigns each one to
 * the matching field on the target. unbind() drops every one of those references and can run only
 * once per binding.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class ModifyTheMovingOrderPriceActivity_ViewBinding implements Unbinder {
  private ModifyTheMovingOrderPriceActivity target;

  @UiThread
  public ModifyTheMovingOrderPriceActivity_ViewBinding(ModifyTheMovingOrderPriceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView before this constructor runs or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTheMovingOrderPriceActivity_ViewBinding(ModifyTheMovingOrderPriceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type; the
    // quoted field name is what appears in that error message.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.sourcePriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_source_price, "field 'sourcePriceTextView'", TextView.class);
    target.etAdditionalCosts1 = Utils.findRequiredViewAsType(source, R.id.et_additional_costs1, "field 'etAdditionalCosts1'", EditText.class);
    target.etAdditionalCosts2 = Utils.findRequiredViewAsType(source, R.id.et_additional_costs2, "field 'etAdditionalCosts2'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // The third and fourth cost fields are bound after rightTitle. The order of lookups has no
    // effect on the result, because each one assigns an independent field.
    target.etAdditionalCosts3 = Utils.findRequiredViewAsType(source, R.id.et_additional_costs3, "field 'etAdditionalCosts3'", EditText.class);
    target.etAdditionalCosts4 = Utils.findRequiredViewAsType(source, R.id.et_additional_costs4, "field 'etAdditionalCosts4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyTheMovingOrderPriceActivity target = this.target;
    // The target is read and then cleared before the fields are nulled, so a second unbind() call
    // finds null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its old view tree; any use of these
    // fields after unbind() meets null.
    target.leftImg = null;
    target.centerTitle = null;
    target.sourcePriceTextView = null;
    target.etAdditionalCosts1 = null;
    target.etAdditionalCosts2 = null;
    target.okButton = null;
    target.commonLeftText = null;
    target.loginIconCloseText = null;
    target.rightTitle = null;
    target.etAdditionalCosts3 = null;
    target.etAdditionalCosts4 = null;
  }
}
