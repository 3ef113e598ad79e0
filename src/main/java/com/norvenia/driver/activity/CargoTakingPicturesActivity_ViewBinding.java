/*
 * Connects CargoTakingPicturesActivity's view fields to the views in its layout by id, and
 * releases them again. The constructor fills each field from the source view and fails if an id is
 * missing or has another type. unbind nulls the same fields, forgets the activity, and throws if
 * it is called twice.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class CargoTakingPicturesActivity_ViewBinding implements Unbinder {
  private CargoTakingPicturesActivity target;

  @UiThread
  public CargoTakingPicturesActivity_ViewBinding(CargoTakingPicturesActivity target) {
    // Lookups start at the decor view, so the content view must be set first; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoTakingPicturesActivity_ViewBinding(CargoTakingPicturesActivity target, View source) {
    this.target = target;

    // The back arrow and title use the ids left_img and center_title, the same ids that the other
    // title bars in this package bind.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'backImageView'", ImageView.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'actionBarTitle'", TextView.class);
    target.picDemoImageView = Utils.findRequiredViewAsType(source, R.id.pic_demo, "field 'picDemoImageView'", ImageView.class);
    target.cargoImageImageView = Utils.findRequiredViewAsType(source, R.id.iv_cargo_image, "field 'cargoImageImageView'", ImageView.class);
    target.reTakePhotoButton = Utils.findRequiredViewAsType(source, R.id.re_take_photo, "field 'reTakePhotoButton'", Button.class);
    target.okAndTakePhotoButton = Utils.findRequiredViewAsType(source, R.id.ok_and_take_photo, "field 'okAndTakePhotoButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentRelativeLayout'", RelativeLayout.class);
    target.rule1TextView = Utils.findRequiredViewAsType(source, R.id.tv_rule1, "field 'rule1TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoTakingPicturesActivity target = this.target;
    // A null target means unbind has already run, and this check stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the activity's other fields keep their
    // values.
    target.backImageView = null;
    target.actionBarTitle = null;
    target.picDemoImageView = null;
    target.cargoImageImageView = null;
    target.reTakePhotoButton = null;
    target.okAndTakePhotoButton = null;
    target.scrollView = null;
    target.contentRelativeLayout = null;
    target.rule1TextView = null;
  }
}
