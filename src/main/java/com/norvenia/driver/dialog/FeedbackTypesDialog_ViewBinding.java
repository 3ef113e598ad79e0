/*
 * Binder for FeedbackTypesDialog: the constructor finds the RecyclerView by id in the inflated
 * view and assigns it to the dialog's field, and unbind sets that field back to null.
 */
package com.norvenia.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class FeedbackTypesDialog_ViewBinding implements Unbinder {
  private FeedbackTypesDialog target;

  @UiThread
  public FeedbackTypesDialog_ViewBinding(FeedbackTypesDialog target, View source) {
    this.target = target;

    target.rcvFeedbackTypeList = Utils.findRequiredViewAsType(source, R.id.rcv_feedback_type_list, "field 'rcvFeedbackTypeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTypesDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFeedbackTypeList = null;
  }
}
