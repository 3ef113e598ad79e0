/*
 * Attaches FeedBack2ListActivity's bound view fields to the views under a root view, and clears
 * them on unbind. The constructor looks up each id and casts the view to the field's type, and it
 * fails with the field name in the message when an id is absent or the type does not match. unbind
 * nulls every field and can run only once.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class FeedBack2ListActivity_ViewBinding implements Unbinder {
  private FeedBack2ListActivity target;

  @UiThread
  public FeedBack2ListActivity_ViewBinding(FeedBack2ListActivity target) {
    // The one-argument form takes the window's decor view as the root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBack2ListActivity_ViewBinding(FeedBack2ListActivity target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The layout must hold a PullToRefreshRecyclerView under this id, or the cast fails here.
    target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBack2ListActivity target = this.target;
    // this.target is cleared before the fields are, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.commonLeftText = null;
    target.loginIconCloseText = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.ptrfRecyclerView = null;
    target.btnSubmit = null;
  }
}
