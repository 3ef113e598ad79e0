/*
 * Binder for GrabOrderDialogActivity: the one-argument constructor uses the window's decor view as
 * the source, the two-argument one looks up the slide bar and close button by id, and unbind nulls
 * both fields.
 */
package com.norvenia.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.bravonix.driver.slidebar.SlideBar;

public class GrabOrderDialogActivity_ViewBinding implements Unbinder {
  private GrabOrderDialogActivity target;

  @UiThread
  public GrabOrderDialogActivity_ViewBinding(GrabOrderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrderDialogActivity_ViewBinding(GrabOrderDialogActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type.
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.slideBar, "field 'slideBar'", SlideBar.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderDialogActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideBar = null;
    target.ibClose = null;
  }
}
