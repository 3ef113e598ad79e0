/*
 * Assigns ModifyThePriceActivity's seven annotated view fields from its layout and nulls them on
 * unbind. The one-argument constructor searches the whole window, the two-argument one searches a
 * given root view, and both require the layout to be inflated already. A missing id or a wrong
 * view type fails at once with the field name. unbind() is single-use: it clears the stored target
 * first, so a repeat call throws IllegalStateException.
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
import com.hhl.library.FlowTagLayout;

public class ModifyThePriceActivity_ViewBinding implements Unbinder {
  private ModifyThePriceActivity target;

  @UiThread
  public ModifyThePriceActivity_ViewBinding(ModifyThePriceActivity target) {
    // The decor view holds the content set by setContentView, so this constructor has to run after
    // that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyThePriceActivity_ViewBinding(ModifyThePriceActivity target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.sourcePriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_source_price, "field 'sourcePriceTextView'", TextView.class);
    target.additionalCostsEditText = Utils.findRequiredViewAsType(source, R.id.et_additional_costs, "field 'additionalCostsEditText'", EditText.class);
    target.paymentInstructionEditText = Utils.findRequiredViewAsType(source, R.id.et_payment_instruction, "field 'paymentInstructionEditText'", EditText.class);
    // The tag layout is looked up as FlowTagLayout, so the layout must declare that type for this
    // id.
    target.paymentInstructionFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag_layout_payment_instruction, "field 'paymentInstructionFlowTagLayout'", FlowTagLayout.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyThePriceActivity target = this.target;
    // This guard makes unbinding fail loudly a second time rather than silently nulling fields on
    // a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch the bound views, because every field is
    // null.
    target.leftImg = null;
    target.centerTitle = null;
    target.sourcePriceTextView = null;
    target.additionalCostsEditText = null;
    target.paymentInstructionEditText = null;
    target.paymentInstructionFlowTagLayout = null;
    target.okButton = null;
  }
}
