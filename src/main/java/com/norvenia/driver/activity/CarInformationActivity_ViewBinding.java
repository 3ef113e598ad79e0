/*
 * Connects CarInformationActivity's view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each id under the source view and stores the result in the
 * matching activity field. unbind sets each of those fields back to null and drops the activity
 * reference. A binding must be made before the fields are read, and each binding object can be
 * unbound only once.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.norvenia.driver.R;

public class CarInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private CarInformationActivity target;

  @UiThread
  public CarInformationActivity_ViewBinding(CarInformationActivity target) {
    // With no explicit source view, lookups start at the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInformationActivity_ViewBinding(CarInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another type; the
    // quoted text names the field in that error message.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarTags = Utils.findRequiredViewAsType(source, R.id.tv_car_tags, "field 'tvCarTags'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    // The three photo slots are typed as SquareProgressBar, so the layout must declare that widget
    // class for these ids or binding fails.
    target.sprogressbarPhoto1 = Utils.findRequiredViewAsType(source, R.id.sprogressbar_photo1, "field 'sprogressbarPhoto1'", SquareProgressBar.class);
    target.sprogressbarPhoto2 = Utils.findRequiredViewAsType(source, R.id.sprogressbar_photo2, "field 'sprogressbarPhoto2'", SquareProgressBar.class);
    target.sprogressbarPhoto3 = Utils.findRequiredViewAsType(source, R.id.sprogressbar_photo3, "field 'sprogressbarPhoto3'", SquareProgressBar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.cltCarType = Utils.findRequiredViewAsType(source, R.id.clt_car_type, "field 'cltCarType'", ConstraintLayout.class);
    target.cltCarTags = Utils.findRequiredViewAsType(source, R.id.clt_car_tags, "field 'cltCarTags'", ConstraintLayout.class);
    target.cltCarModel = Utils.findRequiredViewAsType(source, R.id.clt_car_model, "field 'cltCarModel'", ConstraintLayout.class);
    target.etLicensePlate = Utils.findRequiredViewAsType(source, R.id.et_license_plate, "field 'etLicensePlate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInformationActivity target = this.target;
    // A second call to unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object stops holding the
    // activity even though the field clearing follows.
    this.target = null;

    target.leftImg = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.tvCarType = null;
    target.tvCarTags = null;
    target.tvCarModel = null;
    target.sprogressbarPhoto1 = null;
    target.sprogressbarPhoto2 = null;
    target.sprogressbarPhoto3 = null;
    target.btnSubmit = null;
    target.cltCarType = null;
    target.cltCarTags = null;
    target.cltCarModel = null;
    target.etLicensePlate = null;
  }
}
