/*
 * Binds the views of the shipper evaluation layout to the matching fields of that activity, and
 * nulls them on unbind. The constructor looks up eleven views by id, covering the rating and
 * comment inputs as well as the title bar, and assigns each one to its field. unbind() must run
 * only once: it clears the stored target, then resets every bound field to null.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.norvenia.driver.component.EditScorllView;
import com.hhl.library.FlowTagLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class EvaluateUserActivity_ViewBinding implements Unbinder {
  private EvaluateUserActivity target;

  @UiThread
  public EvaluateUserActivity_ViewBinding(EvaluateUserActivity target) {
    // With no source given, lookups run against the window's decor view, which requires
    // setContentView to have been called first, as the activity's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateUserActivity_ViewBinding(EvaluateUserActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws if a view with the given id is missing or has
    // another type, and the quoted field name appears in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_user_type, "field 'radioGroup'", RadioGroup.class);
    target.goodsTypeEditText = Utils.findRequiredViewAsType(source, R.id.et_goods_type, "field 'goodsTypeEditText'", EditText.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simple_rating_bar, "field 'simpleRatingBar'", SimpleRatingBar.class);
    target.satisfactionDegreeTextView = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_degree, "field 'satisfactionDegreeTextView'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag_layout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.detailEditText = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'detailEditText'", EditText.class);
    target.lengthCanInputTextView = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'lengthCanInputTextView'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitle'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImageView'", ImageView.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'rootScrollView'", EditScorllView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateUserActivity target = this.target;
    // The target is cleared after the first unbind, so calling unbind again fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding stops holding
    // the activity.
    this.target = null;

    // Each field set in the constructor is nulled here, keeping binding and unbinding symmetric.
    target.radioGroup = null;
    target.goodsTypeEditText = null;
    target.simpleRatingBar = null;
    target.satisfactionDegreeTextView = null;
    target.flowTagLayout = null;
    target.detailEditText = null;
    target.lengthCanInputTextView = null;
    target.okButton = null;
    target.mTitle = null;
    target.leftImageView = null;
    target.rootScrollView = null;
  }
}
