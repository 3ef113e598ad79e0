/*
 * Binds and clears the single rootRelativeLayout field of the permission guide activity. The
 * one-argument constructor searches the window's decor view. unbind() forgets the target and nulls
 * the field, so calling it a second time throws IllegalStateException.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class MiuiPermissionSettingsGuideActivity_ViewBinding implements Unbinder {
  private MiuiPermissionSettingsGuideActivity target;

  @UiThread
  public MiuiPermissionSettingsGuideActivity_ViewBinding(MiuiPermissionSettingsGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiuiPermissionSettingsGuideActivity_ViewBinding(MiuiPermissionSettingsGuideActivity target,
      View source) {
    this.target = target;

    // The lookup fails right away if rl_root is absent or is not a RelativeLayout.
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiuiPermissionSettingsGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelativeLayout = null;
  }
}
