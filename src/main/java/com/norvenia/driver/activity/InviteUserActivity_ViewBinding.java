/*
 * ButterKnife binding for InviteUserActivity. The constructors look up each bound view by id in
 * the given root and assign it to the activity's fields, and unbind clears those fields again.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class InviteUserActivity_ViewBinding implements Unbinder {
  private InviteUserActivity target;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvNumberOfUsersInvited = Utils.findRequiredViewAsType(source, R.id.tv_number_of_users_invited, "field 'tvNumberOfUsersInvited'", TextView.class);
    target.tvFavoriteYourFans = Utils.findRequiredViewAsType(source, R.id.tv_favorite_your_fans, "field 'tvFavoriteYourFans'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserActivity target = this.target;
    // A second unbind call hits this check, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.centerTitle = null;
    target.tvNumberOfUsersInvited = null;
    target.tvFavoriteYourFans = null;
    target.ivQrcode = null;
  }
}
