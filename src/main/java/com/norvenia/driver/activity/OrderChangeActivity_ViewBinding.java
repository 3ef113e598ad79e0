/*
 * Binds the order change screen's views to the activity's fields, and clears them again. The
 * constructor looks up each view id in a root view and casts it to the field's type. A missing id
 * or a view of another class stops binding with an exception that names the field. unbind sets
 * every field back to null and may be called only once per binding.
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
import com.norvenia.driver.component.EditScorllView;
import com.norvenia.driver.component.ForScrollViewList;

public class OrderChangeActivity_ViewBinding implements Unbinder {
  private OrderChangeActivity target;

  @UiThread
  public OrderChangeActivity_ViewBinding(OrderChangeActivity target) {
    // With no root given, lookups search the window's decor view, so the activity's layout must
    // already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChangeActivity_ViewBinding(OrderChangeActivity target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error message raised when the id is absent or
    // the view has the wrong class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", EditScorllView.class);
    target.reson_list = Utils.findRequiredViewAsType(source, R.id.reson_list, "field 'reson_list'", ForScrollViewList.class);
    target.cancel_msssage = Utils.findRequiredViewAsType(source, R.id.cancel_msssage, "field 'cancel_msssage'", TextView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.ok, "field 'mOk'", Button.class);
    target.mEtComplaintDetail = Utils.findRequiredViewAsType(source, R.id.et_complaint_detail, "field 'mEtComplaintDetail'", EditText.class);
    target.mTvLengthCanInput = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'mTvLengthCanInput'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.cancelMsssage2 = Utils.findRequiredViewAsType(source, R.id.cancel_msssage2, "field 'cancelMsssage2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added there must also be
    // nulled here.
    target.mScrollView = null;
    target.reson_list = null;
    target.cancel_msssage = null;
    target.mOk = null;
    target.mEtComplaintDetail = null;
    target.mTvLengthCanInput = null;
    target.leftImg = null;
    target.centerTitle = null;
    target.cancelMsssage2 = null;
  }
}
