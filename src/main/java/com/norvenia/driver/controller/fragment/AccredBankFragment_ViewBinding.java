/*
 * Binds the bank fragment's view fields to their layout views by id and clears them again. The
 * constructor looks up each of the thirteen fields in the given source view. The lookup fails if a
 * view is missing or has the wrong type. unbind sets all of them to null.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AccredBankFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only from construction until unbind, and null afterwards marks the bindings
   * as cleared.
   */
  private AccredBankFragment target;

  @UiThread
  public AccredBankFragment_ViewBinding(AccredBankFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the failure message when a lookup does not find a
    // matching view.
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", ScrollView.class);
    target.province_layout = Utils.findRequiredViewAsType(source, R.id.province, "field 'province_layout'", LinearLayout.class);
    target.city_layout = Utils.findRequiredViewAsType(source, R.id.city, "field 'city_layout'", LinearLayout.class);
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank_layout'", LinearLayout.class);
    target.bank_branch_layout = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bank_branch_layout'", LinearLayout.class);
    target.province_text = Utils.findRequiredViewAsType(source, R.id.province_text, "field 'province_text'", TextView.class);
    target.city_text = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
    target.bank_text = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bank_text'", TextView.class);
    target.bank_branch_text = Utils.findRequiredViewAsType(source, R.id.bank_branch_text, "field 'bank_branch_text'", TextView.class);
    target.id_card_pic = Utils.findRequiredViewAsType(source, R.id.id_card_pic, "field 'id_card_pic'", ImageView.class);
    target.take_photo = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'take_photo'", Button.class);
    target.id_card_number = Utils.findRequiredViewAsType(source, R.id.id_card_number, "field 'id_card_number'", EditText.class);
    target.pic_demo = Utils.findRequiredViewAsType(source, R.id.pic_demo, "field 'pic_demo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccredBankFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the fragment reachable.
    this.target = null;

    target.rootview = null;
    target.province_layout = null;
    target.city_layout = null;
    target.bank_layout = null;
    target.bank_branch_layout = null;
    target.province_text = null;
    target.city_text = null;
    target.bank_text = null;
    target.bank_branch_text = null;
    target.id_card_pic = null;
    target.take_photo = null;
    target.id_card_number = null;
    target.pic_demo = null;
  }
}
