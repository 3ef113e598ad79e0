/*
 * Fills each view field of SettingActivity from a view hierarchy by id, casting each view to its
 * field's type, and later sets them all back to null. The one-argument constructor uses the
 * activity window's decor view as that hierarchy, so the content view must already be set. unbind
 * may be called only once; a second call throws.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent or the view is of
    // another type. The quoted field name is used in that error message.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlSystemcheck = Utils.findRequiredViewAsType(source, R.id.rl_systemcheck, "field 'rlSystemcheck'", RelativeLayout.class);
    target.rlVersionUpgrate = Utils.findRequiredViewAsType(source, R.id.rl_version_upgrate, "field 'rlVersionUpgrate'", RelativeLayout.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.rlConsumerHotline = Utils.findRequiredViewAsType(source, R.id.rl_consumer_hotline, "field 'rlConsumerHotline'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvVersionShow = Utils.findRequiredViewAsType(source, R.id.tv_version_show, "field 'tvVersionShow'", TextView.class);
    target.btnOutLogin = Utils.findRequiredViewAsType(source, R.id.btn_out_login, "field 'btnOutLogin'", Button.class);
    target.tvCustomServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_custom_service_number, "field 'tvCustomServiceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes any later unbind fail the null check, so bindings
    // are released exactly once.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still held elsewhere.
    target.leftImg = null;
    target.commonLeftText = null;
    target.loginIconCloseText = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rlSystemcheck = null;
    target.rlVersionUpgrate = null;
    target.rlFeedback = null;
    target.tvLable1 = null;
    target.rlConsumerHotline = null;
    target.imgLogo = null;
    target.tvVersionShow = null;
    target.btnOutLogin = null;
    target.tvCustomServiceNumber = null;
  }
}
