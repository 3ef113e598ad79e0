/*
 * Connects the view fields of GrabOrderDetailsActivity to views in its layout and later clears
 * them, following the ButterKnife Unbinder contract. The two-argument constructor looks up each id
 * in a source view, casts it to the field's type and assigns it to the activity. unbind drops the
 * stored activity and sets every bound field back to null. Each binding instance can be unbound
 * only once.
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

public class GrabOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how a second unbind
   * call is detected.
   */
  private GrabOrderDetailsActivity target;

  @UiThread
  public GrabOrderDetailsActivity_ViewBinding(GrabOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrderDetailsActivity_ViewBinding(GrabOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type; the quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvOrderPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_price_details, "field 'tvOrderPriceDetails'", TextView.class);
    target.addressLineView = Utils.findRequiredViewAsType(source, R.id.addressLineView, "field 'addressLineView'", AddressLineView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvKilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tvKilometer'", TextView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.tvOrderType2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type2, "field 'tvOrderType2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderDetailsActivity target = this.target;
    // A second unbind fails fast instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, then each field, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.ivBack = null;
    target.rlActionBar = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvOrderPriceDetails = null;
    target.addressLineView = null;
    target.tvCarType = null;
    target.tvNotes = null;
    target.btnAction = null;
    target.mapview = null;
    target.tvOrderType = null;
    target.tvOrderTotalPrice = null;
    target.tvOrdernum = null;
    target.tvKilometer = null;
    target.llNotes = null;
    target.tvOrderType2 = null;
  }
}
