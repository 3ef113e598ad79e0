/*
 * Fills and clears MiuiSettingActivity's five view fields: the back image, the center title and
 * the three settings rows. Construction from the activity looks up each id under its window's
 * decor view, while construction with an explicit source searches that tree instead. unbind() is
 * single use: it clears its own reference first, so a repeat call throws IllegalStateException,
 * and then nulls every field.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class MiuiSettingActivity_ViewBinding implements Unbinder {
  private MiuiSettingActivity target;

  @UiThread
  public MiuiSettingActivity_ViewBinding(MiuiSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiuiSettingActivity_ViewBinding(MiuiSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails right away when its id is absent or the view has another type. A layout
    // that drops one of these ids therefore breaks construction rather than leaving a null field.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'backImageView'", ImageView.class);
    target.centerTitleTextView = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitleTextView'", TextView.class);
    target.permissionSettingsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_miui_permission_settings, "field 'permissionSettingsRelativeLayout'", RelativeLayout.class);
    target.powerSavingSettingsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_miui_power_saving_setting, "field 'powerSavingSettingsRelativeLayout'", RelativeLayout.class);
    target.locationSettingsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_miui_location_setting, "field 'locationSettingsRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiuiSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.centerTitleTextView = null;
    target.permissionSettingsRelativeLayout = null;
    target.powerSavingSettingsRelativeLayout = null;
    target.locationSettingsRelativeLayout = null;
  }
}
