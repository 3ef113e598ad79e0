/*
 * Binds MainActivity's view fields to the views in its window and later clears them. The
 * constructors look up each view by id under a root view and write it into the activity's field,
 * and `unbind` sets the same fields back to null. The order is one construction after the layout
 * is set, then at most one `unbind`. A missing id or a view of the wrong class makes construction
 * fail with an exception that names the field.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; it is set to null by `unbind`, which is how a repeated
   * `unbind` is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found;
    // the layout must already be set on the activity, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    // `popwindowf` is bound as a plain View, so no class check is made for it.
    target.popwindowf = Utils.findRequiredView(source, R.id.popwindowf, "field 'popwindowf'");
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myactionbar, "field 'myActionBar'", RelativeLayout.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftTitle'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'mRightText'", TextView.class);
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
    target.ivIconMessage = Utils.findRequiredViewAsType(source, R.id.iv_icon_message, "field 'ivIconMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ctlMessage = Utils.findRequiredViewAsType(source, R.id.ctl_message, "field 'ctlMessage'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second `unbind` throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later `unbind` hits the guard above.
    this.target = null;

    target.rootview = null;
    target.popwindowf = null;
    target.myActionBar = null;
    target.mLeftTitle = null;
    target.leftImg = null;
    target.mTitle = null;
    target.mRightText = null;
    target.right_image = null;
    target.ll_right = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvUnreadRedPoint = null;
    target.ivIconMessage = null;
    target.tvMessage = null;
    target.ctlMessage = null;
  }
}
