/*
 * A ButterKnife binding that finds the pull-to-refresh list in the inflated view and assigns it to
 * the fragment, then clears it again on unbind. The lookup throws if the id is missing or the view
 * has another type.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class HistoryOrderListFragment_ViewBinding implements Unbinder {
  private HistoryOrderListFragment target;

  @UiThread
  public HistoryOrderListFragment_ViewBinding(HistoryOrderListFragment target, View source) {
    this.target = target;

    target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderListFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrfRecyclerView = null;
  }
}
