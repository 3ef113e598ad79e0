/*
 * Connects DriverInfoFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each view by its id, checks its type and assigns it to the
 * matching package-visible field of the fragment, so the fragment and DriverInfoCallback can use
 * the fields directly. unbind clears the same fields. It must be called only once; afterwards the
 * fields are null, and a second call throws.
 */
package com.norvenia.driver.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.norvenia.driver.component.WrapHeightGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; unbind sets this to null to mark the bindings as cleared.
   */
  private DriverInfoFragment fragment;

  @UiThread
  public DriverInfoFragment_ViewBinding(DriverInfoFragment fragment, View view) {
    this.fragment = fragment;

    fragment.civDriverHeaderImg = Utils.findRequiredViewAsType(view, R.id.civ_driver_header_img, "field 'civDriverHeaderImg'", CircleImageView.class);
    fragment.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    fragment.tvTotalOrdersCount = Utils.findRequiredViewAsType(view, R.id.tv_total_orders_count, "field 'tvTotalOrdersCount'", TextView.class);
    fragment.tvDriverStatus = Utils.findRequiredViewAsType(view, R.id.tv_driver_status, "field 'tvDriverStatus'", TextView.class);
    fragment.guideline3 = Utils.findRequiredViewAsType(view, R.id.guideline3, "field 'guideline3'", Guideline.class);
    fragment.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    fragment.ivLevelIcon = Utils.findRequiredViewAsType(view, R.id.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
    fragment.tvLevelDesc = Utils.findRequiredViewAsType(view, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    fragment.tvTodayIncome = Utils.findRequiredViewAsType(view, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    fragment.llTodayIncome = Utils.findRequiredViewAsType(view, R.id.ll_today_income, "field 'llTodayIncome'", LinearLayout.class);
    fragment.tvTodayToken = Utils.findRequiredViewAsType(view, R.id.tv_today_token, "field 'tvTodayToken'", TextView.class);
    fragment.llTodayToken = Utils.findRequiredViewAsType(view, R.id.ll_today_token, "field 'llTodayToken'", LinearLayout.class);
    fragment.tvTurnoverRate = Utils.findRequiredViewAsType(view, R.id.tv_turnover_rate, "field 'tvTurnoverRate'", TextView.class);
    fragment.llTurnoverRate = Utils.findRequiredViewAsType(view, R.id.ll_turnover_rate, "field 'llTurnoverRate'", LinearLayout.class);
    fragment.tvServicePoints = Utils.findRequiredViewAsType(view, R.id.tv_service_points, "field 'tvServicePoints'", TextView.class);
    fragment.llServicePoints = Utils.findRequiredViewAsType(view, R.id.ll_service_points, "field 'llServicePoints'", LinearLayout.class);
    fragment.llUploadSticker = Utils.findRequiredViewAsType(view, R.id.ll_upload_sticker, "field 'llUploadSticker'", LinearLayout.class);
    fragment.ivActionBarItem1 = Utils.findRequiredViewAsType(view, R.id.iv_action_bar_item1, "field 'ivActionBarItem1'", ImageView.class);
    fragment.tvActionBarItemTitle1 = Utils.findRequiredViewAsType(view, R.id.tv_action_bar_item_title1, "field 'tvActionBarItemTitle1'", TextView.class);
    fragment.tvActionBarItemSubtitle1 = Utils.findRequiredViewAsType(view, R.id.tv_action_bar_item_subtitle1, "field 'tvActionBarItemSubtitle1'", TextView.class);
    fragment.llInviteNewUsers = Utils.findRequiredViewAsType(view, R.id.ll_invite_new_users, "field 'llInviteNewUsers'", LinearLayout.class);
    // Both channel grids are WrapHeightGridView; DriverInfoCallback sets their column count,
    // adapters and item listeners.
    fragment.gvCommonChannel = Utils.findRequiredViewAsType(view, R.id.gv_common_channel, "field 'gvCommonChannel'", WrapHeightGridView.class);
    fragment.gvDriverHome = Utils.findRequiredViewAsType(view, R.id.gv_driver_home, "field 'gvDriverHome'", WrapHeightGridView.class);
    // DriverInfoCallback.onFinish also reads this container to stop the refresh spinner.
    fragment.swipeContainer = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    fragment.llDriverLevel = Utils.findRequiredViewAsType(view, R.id.ll_driver_level, "field 'llDriverLevel'", LinearLayout.class);
    fragment.llDriverScore = Utils.findRequiredViewAsType(view, R.id.ll_driver_score, "field 'llDriverScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoFragment fragment = this.fragment;
    // A null reference means unbind already ran, so a second call fails here.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared so that the guard above trips on any
    // later call.
    this.fragment = null;

    // Every field set in the constructor is nulled here so the views can be released with the
    // fragment's view; keep this list in step with the bindings above whenever one is added or
    // removed.
    fragment.civDriverHeaderImg = null;
    fragment.tvDriverName = null;
    fragment.tvTotalOrdersCount = null;
    fragment.tvDriverStatus = null;
    fragment.guideline3 = null;
    fragment.tvScore = null;
    fragment.ivLevelIcon = null;
    fragment.tvLevelDesc = null;
    fragment.tvTodayIncome = null;
    fragment.llTodayIncome = null;
    fragment.tvTodayToken = null;
    fragment.llTodayToken = null;
    fragment.tvTurnoverRate = null;
    fragment.llTurnoverRate = null;
    fragment.tvServicePoints = null;
    fragment.llServicePoints = null;
    fragment.llUploadSticker = null;
    fragment.ivActionBarItem1 = null;
    fragment.tvActionBarItemTitle1 = null;
    fragment.tvActionBarItemSubtitle1 = null;
    fragment.llInviteNewUsers = null;
    fragment.gvCommonChannel = null;
    fragment.gvDriverHome = null;
    fragment.swipeContainer = null;
    fragment.llDriverLevel = null;
    fragment.llDriverScore = null;
  }
}
