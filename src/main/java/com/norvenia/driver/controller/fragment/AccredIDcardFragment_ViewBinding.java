/*
 * Looks up the six views the ID card fragment needs from its inflated layout and assigns them to
 * its fields; unbind clears them again.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class AccredIDcardFragment_ViewBinding implements Unbinder {
  private AccredIDcardFragment target;

  @UiThread
  public AccredIDcardFragment_ViewBinding(AccredIDcardFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the view is absent or of another
    // type, so the layout and the fields must stay in step.
    target.forntPic = Utils.findRequiredViewAsType(source, R.id.forntPic, "field 'forntPic'", ImageView.class);
    target.take_front_photo = Utils.findRequiredViewAsType(source, R.id.take_front_photo, "field 'take_front_photo'", Button.class);
    target.backPic = Utils.findRequiredViewAsType(source, R.id.backPic, "field 'backPic'", ImageView.class);
    target.take_back_photo = Utils.findRequiredViewAsType(source, R.id.take_back_photo, "field 'take_back_photo'", Button.class);
    target.pic_demoFr = Utils.findRequiredViewAsType(source, R.id.pic_demoFr, "field 'pic_demoFr'", ImageView.class);
    target.pic_demoBa = Utils.findRequiredViewAsType(source, R.id.pic_demoBa, "field 'pic_demoBa'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccredIDcardFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forntPic = null;
    target.take_front_photo = null;
    target.backPic = null;
    target.take_back_photo = null;
    target.pic_demoFr = null;
    target.pic_demoBa = null;
  }
}
