/*
 * Wires OrderCancellationAppealActivity's eight view fields to their layout views and releases
 * them. The constructor runs a required lookup for each id, so a layout without one of these ids,
 * or with another view type for it, fails at bind time with the field name in the message.
 * unbind() reads and clears the stored target first, then nulls every field, so the bindings can
 * be released only once.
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

public class OrderCancellationAppealActivity_ViewBinding implements Unbinder {
  private OrderCancellationAppealActivity target;

  @UiThread
  public OrderCancellationAppealActivity_ViewBinding(OrderCancellationAppealActivity target) {
    // This overload searches the window's decor view, so it depends on setContentView having
    // already been called on the target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancellationAppealActivity_ViewBinding(OrderCancellationAppealActivity target,
      View source) {
    this.target = target;

    // The scroll view and the reason list use the app's own component classes, so the layout must
    // declare exactly those types for these ids.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", EditScorllView.class);
    target.reson_list = Utils.findRequiredViewAsType(source, R.id.reson_list, "field 'reson_list'", ForScrollViewList.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitle'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
    target.mEtComplaintDetail = Utils.findRequiredViewAsType(source, R.id.et_complaint_detail, "field 'mEtComplaintDetail'", EditText.class);
    target.mTvLengthCanInput = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'mTvLengthCanInput'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImageView'", ImageView.class);
    target.topwordsTextView = Utils.findRequiredViewAsType(source, R.id.tv_topwords, "field 'topwordsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancellationAppealActivity target = this.target;
    // A second call reaches this throw because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any leftover callback that touches the form views meets null.
    target.mScrollView = null;
    target.reson_list = null;
    target.mTitle = null;
    target.okButton = null;
    target.mEtComplaintDetail = null;
    target.mTvLengthCanInput = null;
    target.leftImageView = null;
    target.topwordsTextView = null;
  }
}
