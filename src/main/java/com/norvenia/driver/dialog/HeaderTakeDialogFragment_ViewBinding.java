/*
 * Binder for HeaderTakeDialogFragment: the constructor looks up the take-photo, album and cancel
 * buttons by id in the inflated view and stores them in the fragment, and unbind nulls all three.
 */
package com.norvenia.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class HeaderTakeDialogFragment_ViewBinding implements Unbinder {
  private HeaderTakeDialogFragment target;

  @UiThread
  public HeaderTakeDialogFragment_ViewBinding(HeaderTakeDialogFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a Button, makes binding fail here rather than later.
    target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
    target.btnChooseFromAlbum = Utils.findRequiredViewAsType(source, R.id.btn_choose_from_album, "field 'btnChooseFromAlbum'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTakeDialogFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePhoto = null;
    target.btnChooseFromAlbum = null;
    target.btnCancel = null;
  }
}
