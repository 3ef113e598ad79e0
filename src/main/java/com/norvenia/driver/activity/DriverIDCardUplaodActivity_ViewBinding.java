/*
 * Binds the five annotated view fields of the ID card upload activity from a root view and clears
 * them again when unbind is called.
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

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.norvenia.driver.R;

public class DriverIDCardUplaodActivity_ViewBinding implements Unbinder {
  private DriverIDCardUplaodActivity target;

  @UiThread
  public DriverIDCardUplaodActivity_ViewBinding(DriverIDCardUplaodActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverIDCardUplaodActivity_ViewBinding(DriverIDCardUplaodActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.sprogressbarPhoto = Utils.findRequiredViewAsType(source, R.id.sprogressbar_photo, "field 'sprogressbarPhoto'", SquareProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverIDCardUplaodActivity target = this.target;
    // A second unbind fails fast, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.centerTitle = null;
    target.etIdcardNumber = null;
    target.btnSubmit = null;
    target.sprogressbarPhoto = null;
  }
}
