/*
 * Binds the views of the order flow screen to fields of OrderFlowDetailsActivity using
 * ButterKnife's required-view lookups. It attaches no listeners, so it only assigns fields and
 * later nulls them. Construction fills each listed field from the given root view, and unbind
 * clears the same fields once, after which the activity must not touch them.
 */
package com.norvenia.driver.controller.activity;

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
import com.norvenia.driver.view.addsecond.MyCountdownView;
import com.bravonix.driver.slidebar.GradientView;
import com.bravonix.driver.slidebar.SlideBar;
import com.nex3z.flowlayout.FlowLayout;
import com.valdavio.addresslinelibrary.AddressLineView;

public class OrderFlowDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private OrderFlowDetailsActivity target;

  @UiThread
  public OrderFlowDetailsActivity_ViewBinding(OrderFlowDetailsActivity target) {
    // Convenience form that searches the activity's decor view, which holds the window's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlowDetailsActivity_ViewBinding(OrderFlowDetailsActivity target, View source) {
    this.target = target;

    // popwindowf and viewLine1 are taken as plain View, so no type check happens for them; the
    // other lookups also check the class and throw when it does not match.
    target.popwindowf = Utils.findRequiredView(source, R.id.popwindowf, "field 'popwindowf'");
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.addressLineView = Utils.findRequiredViewAsType(source, R.id.addressLineView, "field 'addressLineView'", AddressLineView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvKilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tvKilometer'", TextView.class);
    // Third-party widget types such as FlowLayout, SlideBar, GradientView and AddressLineView must
    // match the class declared in the layout, or be a subclass of it, or the typed lookup fails at
    // bind time.
    target.flowlayoutTags = Utils.findRequiredViewAsType(source, R.id.flowlayout_tags, "field 'flowlayoutTags'", FlowLayout.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.tvOrderPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_price_details, "field 'tvOrderPriceDetails'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.cvCountdownViewTest = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest, "field 'cvCountdownViewTest'", MyCountdownView.class);
    target.activityOrderflowOrderstate = Utils.findRequiredViewAsType(source, R.id.activity_orderflow_orderstate, "field 'activityOrderflowOrderstate'", TextView.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
    target.activityOrderflowOrderstateParent = Utils.findRequiredViewAsType(source, R.id.activity_orderflow_orderstate_parent, "field 'activityOrderflowOrderstateParent'", LinearLayout.class);
    target.orderFlowLefttabItem = Utils.findRequiredViewAsType(source, R.id.order_flow_lefttab_item, "field 'orderFlowLefttabItem'", Button.class);
    target.gradientView = Utils.findRequiredViewAsType(source, R.id.gradientView, "field 'gradientView'", GradientView.class);
    target.orderFlowLefttabItemSlideBar = Utils.findRequiredViewAsType(source, R.id.order_flow_lefttab_item_slideBar, "field 'orderFlowLefttabItemSlideBar'", SlideBar.class);
    target.orderFlowRighttabItem = Utils.findRequiredViewAsType(source, R.id.order_flow_righttab_item, "field 'orderFlowRighttabItem'", Button.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    // A field added to the activity needs both a lookup here and a nulling line in unbind; without
    // the latter the old view stays reachable after unbind.
    target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlowDetailsActivity target = this.target;
    // Fails fast on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above treats this binding as spent from here on.
    this.target = null;

    // Nulling each view field lets the views be collected even while the activity object lives on.
    target.popwindowf = null;
    target.leftImg = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.tvOrdernum = null;
    target.llIm = null;
    target.llNavigation = null;
    target.addressLineView = null;
    target.tvCarType = null;
    target.tvKilometer = null;
    target.flowlayoutTags = null;
    target.llTags = null;
    target.tvNotes = null;
    target.llNotes = null;
    target.tvOrderPriceDetails = null;
    target.tvOrderPayType = null;
    target.cvCountdownViewTest = null;
    target.activityOrderflowOrderstate = null;
    target.imageQuestion = null;
    target.activityOrderflowOrderstateParent = null;
    target.orderFlowLefttabItem = null;
    target.gradientView = null;
    target.orderFlowLefttabItemSlideBar = null;
    target.orderFlowRighttabItem = null;
    target.rootview = null;
    target.viewLine1 = null;
    target.tvUnreadRedPoint = null;
  }
}
