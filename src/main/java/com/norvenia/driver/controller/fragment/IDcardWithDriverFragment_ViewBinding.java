/*
 * A ButterKnife binding that fills the fragment's three view fields from the inflated layout: the
 * photo preview, the take-photos button and the sample picture. It sets all three back to null on
 * unbind. Each lookup throws if its id is missing or the view has another type.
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

public class IDcardWithDriverFragment_ViewBinding implements Unbinder {
  private IDcardWithDriverFragment target;

  @UiThread
  public IDcardWithDriverFragment_ViewBinding(IDcardWithDriverFragment target, View source) {
    this.target = target;

    target.cardwithdriver = Utils.findRequiredViewAsType(source, R.id.cardwithdriver, "field 'cardwithdriver'", ImageView.class);
    target.take_photos = Utils.findRequiredViewAsType(source, R.id.take_photos, "field 'take_photos'", Button.class);
    target.pic_demo = Utils.findRequiredViewAsType(source, R.id.pic_demo, "field 'pic_demo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDcardWithDriverFragment target = this.target;
    // unbind works only once. The target reference is cleared the first time, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardwithdriver = null;
    target.take_photos = null;
    target.pic_demo = null;
  }
}
