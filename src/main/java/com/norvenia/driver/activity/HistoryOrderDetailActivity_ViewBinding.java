/*
 * Connects the view fields of HistoryOrderDetailActivity to views in its layout and later clears
 * them, following the ButterKnife Unbinder contract. The two-argument constructor looks up each id
 * in a source view and assigns the result to the matching activity field. unbind drops the stored
 * activity and sets every bound field back to null. Each binding instance can be unbound only
 * once.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.nex3z.flowlayout.FlowLayout;
import com.valdavio.addresslinelibrary.AddressLineView;

public class HistoryOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how a repeated unbind
   * call is detected.
   */
  private HistoryOrderDetailActivity target;

  @UiThread
  public HistoryOrderDetailActivity_ViewBinding(HistoryOrderDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderDetailActivity_ViewBinding(HistoryOrderDetailActivity target, View source) {
    this.target = target;

    // popwindowf, viewLine1 and viewLine2 are plain View fields, so findRequiredView is used with
    // no cast; it still throws when the id is missing from source.
    target.popwindowf = Utils.findRequiredView(source, R.id.popwindowf, "field 'popwindowf'");
    // findRequiredViewAsType also checks the view's class and throws on a mismatch, naming the
    // quoted field in the message.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.addressLineView = Utils.findRequiredViewAsType(source, R.id.addressLineView, "field 'addressLineView'", AddressLineView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvKilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tvKilometer'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.flowlayoutTags = Utils.findRequiredViewAsType(source, R.id.flowlayout_tags, "field 'flowlayoutTags'", FlowLayout.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.tvOrderPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_price_details, "field 'tvOrderPriceDetails'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderDetailActivity target = this.target;
    // A second unbind fails fast instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding stops keeping the
    // activity reachable.
    this.target = null;

    target.popwindowf = null;
    target.leftImg = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.tvOrdernum = null;
    target.addressLineView = null;
    target.tvCarType = null;
    target.tvKilometer = null;
    target.viewLine1 = null;
    target.flowlayoutTags = null;
    target.llTags = null;
    target.tvNotes = null;
    target.llNotes = null;
    target.tvOrderPriceDetails = null;
    target.tvOrderPayType = null;
    target.btnAction = null;
    target.rootview = null;
    target.viewLine2 = null;
  }
}
