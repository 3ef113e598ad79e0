/*
 * Binds and clears the single rootRelativeLayout field of the location guide activity. The
 * one-argument constructor searches the window's decor view. unbind() forgets the target and nulls
 * the field, so a second call throws IllegalStateException.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class MiuiLocationSettingsGuideActivity_ViewBinding implements Unbinder {
  private MiuiLocationSettingsGuideActivity target;

  @UiThread
  public MiuiLocationSettingsGuideActivity_ViewBinding(MiuiLocationSettingsGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiuiLocationSettingsGuideActivity_ViewBinding(MiuiLocationSettingsGuideActivity target, View source) {
    this.target = target;

    // Construction fails immediately if rl_root is missing from the layout or is not a
    // RelativeLayout.
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiuiLocationSettingsGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelativeLayout = null;
  }
}
