/*
 * Wires the views of the receipt screen's layout into the activity's fields, and clears them again
 * on unbind. The constructor looks up each view by id in a source view and assigns it to the
 * matching field. unbind() then nulls those same fields, and it may run only once per binding.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class ElectronicReceiptActivity_ViewBinding implements Unbinder {
  private ElectronicReceiptActivity target;

  @UiThread
  public ElectronicReceiptActivity_ViewBinding(ElectronicReceiptActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicReceiptActivity_ViewBinding(ElectronicReceiptActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if no view with the id exists under the source,
    // and the description string names the field in that error.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.take_photo = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'take_photo'", Button.class);
    target.pic_demo = Utils.findRequiredViewAsType(source, R.id.pic_demo, "field 'pic_demo'", ImageView.class);
    target.id_card_pic = Utils.findRequiredViewAsType(source, R.id.id_card_pic, "field 'id_card_pic'", ImageView.class);
    target.llCallService = Utils.findRequiredViewAsType(source, R.id.ll_call_service, "field 'llCallService'", LinearLayout.class);
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStepButton'", Button.class);
    target.receiptNumber = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'receiptNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicReceiptActivity target = this.target;
    // A second unbind() fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding.
    target.leftImg = null;
    target.centerTitle = null;
    target.take_photo = null;
    target.pic_demo = null;
    target.id_card_pic = null;
    target.llCallService = null;
    target.nextStepButton = null;
    target.receiptNumber = null;
  }
}
