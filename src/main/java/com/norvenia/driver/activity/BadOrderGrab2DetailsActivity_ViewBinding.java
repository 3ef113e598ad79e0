/*
 * Binds the views of a detail screen to fields of BadOrderGrab2DetailsActivity and later clears
 * them. Construction looks up each view id under a root view and assigns it to the matching
 * activity field, so the activity can use those fields as soon as the constructor returns.
 * unbind() is the counterpart: it sets the same fields back to null and must be called only once
 * per binding.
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

import com.amap.api.maps.MapView;
import com.norvenia.driver.R;
import com.valdavio.addresslinelibrary.AddressLineView;

public class BadOrderGrab2DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as the sign that the
   * bindings were already cleared.
   */
  private BadOrderGrab2DetailsActivity target;

  @UiThread
  public BadOrderGrab2DetailsActivity_ViewBinding(BadOrderGrab2DetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout rather than a single sub-view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadOrderGrab2DetailsActivity_ViewBinding(BadOrderGrab2DetailsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not under the root or the view is not of
    // the given class; the quoted field name is only used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvOrderPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_price_details, "field 'tvOrderPriceDetails'", TextView.class);
    target.addressLineView = Utils.findRequiredViewAsType(source, R.id.addressLineView, "field 'addressLineView'", AddressLineView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvKilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tvKilometer'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.tvOrderType2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type2, "field 'tvOrderType2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadOrderGrab2DetailsActivity target = this.target;
    // A second call fails here instead of silently nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code that touches them
    // after unbind() gets a NullPointerException rather than a stale view.
    target.ivBack = null;
    target.tvOrderType = null;
    target.tvOrderTotalPrice = null;
    target.rlActionBar = null;
    target.tvOrdernum = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvOrderPriceDetails = null;
    target.addressLineView = null;
    target.tvCarType = null;
    target.tvKilometer = null;
    target.tvNotes = null;
    target.llNotes = null;
    target.btnAction = null;
    target.mapview = null;
    target.tvOrderType2 = null;
  }
}
