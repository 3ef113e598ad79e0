/*
 * Connects SystemCheckoutActivity's view fields to its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Each lookup throws when its id is missing or the view has another class, so layout ids and
 * field types must change together.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class SystemCheckoutActivity_ViewBinding implements Unbinder {
  private SystemCheckoutActivity activity;

  @UiThread
  public SystemCheckoutActivity_ViewBinding(SystemCheckoutActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SystemCheckoutActivity_ViewBinding(SystemCheckoutActivity activity, View view) {
    this.activity = activity;
    // left_img and center_title form the title bar; the sound, order push and gps rows each pair a
    // RelativeLayout item with a TextView whose id ends in _fail.
    activity.mbackbtn = Utils.findRequiredViewAsType(view, R.id.left_img, "field 'mbackbtn'", ImageView.class);
    activity.mTitle = Utils.findRequiredViewAsType(view, R.id.center_title, "field 'mTitle'", TextView.class);
    activity.soundItem = Utils.findRequiredViewAsType(view, R.id.sound_item, "field 'soundItem'", RelativeLayout.class);
    activity.soundTv = Utils.findRequiredViewAsType(view, R.id.sound_fail, "field 'soundTv'", TextView.class);
    activity.orderPushItem = Utils.findRequiredViewAsType(view, R.id.order_push_item, "field 'orderPushItem'", RelativeLayout.class);
    activity.orderPushTv = Utils.findRequiredViewAsType(view, R.id.order_push_fail, "field 'orderPushTv'", TextView.class);
    activity.gpsItem = Utils.findRequiredViewAsType(view, R.id.gps_item, "field 'gpsItem'", RelativeLayout.class);
    activity.gpsTv = Utils.findRequiredViewAsType(view, R.id.gps_fail, "field 'gpsTv'", TextView.class);
    activity.faqTv = Utils.findRequiredViewAsType(view, R.id.faq, "field 'faqTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCheckoutActivity target = activity;
    // Taking and clearing the reference first makes a second unbind throw IllegalStateException
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mbackbtn = null;
    target.mTitle = null;
    target.soundItem = null;
    target.soundTv = null;
    target.orderPushItem = null;
    target.orderPushTv = null;
    target.gpsItem = null;
    target.gpsTv = null;
    target.faqTv = null;
  }
}
