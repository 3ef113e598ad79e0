/*
 * Looks up the ptrfRecyclerView view in the given layout and assigns it to OrderListFragment's
 * field; unbind nulls that field again.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.norvenia.driver.R;

/**
 * Binds the paged list of OrderListFragment; its subclasses find this binding through their superclass.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id, or if that view is not
    // a PullToRefreshRecyclerView.
    target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because target is cleared after the first one; @CallSuper obliges
    // overriding subclasses to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrfRecyclerView = null;
  }
}
