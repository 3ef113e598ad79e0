/*
 * Assigns GrabListFragment's tab strip and pager fields from its layout by id and type, throwing
 * if either is missing or of another type. unbind nulls them again and throws if called a second
 * time.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.norvenia.driver.component.CustomViewPager;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

public class GrabListFragment_ViewBinding implements Unbinder {
  private GrabListFragment fragment;

  @UiThread
  public GrabListFragment_ViewBinding(GrabListFragment fragment, View view) {
    this.fragment = fragment;

    fragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    fragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.fragment = null;

    fragment.tabLayout = null;
    fragment.viewPager = null;
  }
}
