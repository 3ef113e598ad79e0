/*
 * Finds the pull-to-refresh list in the bad order fragment's layout and assigns it to its field;
 * unbind clears it.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class BadOrderListFragment_ViewBinding implements Unbinder {
  private BadOrderListFragment target;

  @UiThread
  public BadOrderListFragment_ViewBinding(BadOrderListFragment target, View source) {
    this.target = target;

    // Fails at once if the view is missing or of another type.
    target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadOrderListFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrfRecyclerView = null;
  }
}
