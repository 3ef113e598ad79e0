/*
 * Fills the driver info screen from the driver info response. onSuccess stores the data on the
 * fragment, saves the agreement, training and registration values to app preferences, and writes
 * the driver's name, status, level, earnings, tokens, rates and score into the bound views. It
 * then builds two four-column channel grids, posts the unread notice count on the default EventBus
 * and attaches the click listeners. onFinish dismisses the loading dialog and stops the refresh
 * spinner; onError does nothing.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import app.driver.adapter.ChannelAdapter;
import app.driver.adapter.ChannelListAdapter;
import app.net.request.ResultCallback;
import app.util.AppPrefs;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DriverInfoCenterBean;
import com.norvenia.driver.bean.DriverInfoCenterWapInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.event.MessageCountEventBean;

import java.util.List;

class DriverInfoCallback implements ResultCallback<JsonResultDataBaseBean<DriverInfoCenterBean>> {

  /**
   * Owning fragment; every view, field and context that this callback and its listeners touch is
   * reached through it.
   */
  final DriverInfoFragment fragment;

  DriverInfoCallback(DriverInfoFragment fragment) {
      this.fragment = fragment;
  }

  @Override
  public void onError(Bundle bundle, String requestId, int statusCode, String headers, String desc, Exception error) {

  }

  @Override
  public void onSuccess(Bundle bundle, String requestId, JsonResultDataBaseBean<DriverInfoCenterBean> driverInfoBeans) {
      // Stops before any UI work when the fragment is detached or the response or its data is
      // null.
      if(!fragment.isAdded() || driverInfoBeans == null || driverInfoBeans.getData() == null){
          return;
      }

      // Stored before the nested check so that listeners created below, such as the tokens
      // listener, read this same object at click time.
      fragment.driverInfo = driverInfoBeans.getData();

      if (fragment.driverInfo == null || fragment.driverInfo.getDriverInfo() == null) {
          return;
      }

      AppPrefs.setIsAgree(fragment.context, fragment.driverInfo.getDriverInfo().getIs_agree());
      AppPrefs.setTrainingThrough(fragment.context, fragment.driverInfo.getDriverInfo().getIsTrainingThrough());
      AppPrefs.setAgreementUrl(fragment.context, fragment.driverInfo.getDriverInfo().getAgreement_url());
      AppPrefs.setDriverRegState(fragment.context, fragment.driverInfo.getDriverInfo().getDriver_reg_state());

      if (!TextUtils.isEmpty(fragment.driverInfo.getDriverInfo().getHeadPic())) {
          com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(fragment.driverInfo.getDriverInfo().getHeadPic(),
                  fragment.civDriverHeaderImg);  //加载司机头像
      }

      fragment.tvDriverName.setText(fragment.driverInfo.getDriverInfo().getName());
      // When the account status equals the first literal, the driver's own status is shown, on
      // bg_round4 only when it equals the second literal and on bg_round5 otherwise; any other
      // account status is shown as is on bg_round5. An empty account status leaves the view
      // untouched.
      if (!TextUtils.isEmpty(fragment.driverInfo.getAccountStat())) {
          String driverStatus;
          if (fragment.driverInfo.getAccountStat().equals("审核通过")) {
              driverStatus = fragment.driverInfo.getDriverInfo().getDriverStatus();
              if (driverStatus.equals("正常接单")) {
                  fragment.tvDriverStatus.setBackgroundResource(R.drawable.bg_round4);
              } else {
                  fragment.tvDriverStatus.setBackgroundResource(R.drawable.bg_round5);
              }
          } else {
              driverStatus = fragment.driverInfo.getAccountStat();
              fragment.tvDriverStatus.setBackgroundResource(R.drawable.bg_round5);
          }
          fragment.tvDriverStatus.setText(driverStatus);
      }


      int driverLevel = fragment.driverInfo.getDriverInfo().getDriverLevel();

      // Only levels 5, 10 and 15 set an icon; any other value, including zero or below, leaves the
      // current icon as it was.
      if (driverLevel > 0) {
          switch (driverLevel) {
              case 5:
                  fragment.ivLevelIcon.setImageResource(R.drawable.icon_18);
                  break;
              case 10:
                  fragment.ivLevelIcon.setImageResource(R.drawable.icon_19);
                  break;
              case 15:
                  fragment.ivLevelIcon.setImageResource(R.drawable.icon_20);
                  break;
          }
      }

      fragment.tvLevelDesc.setText(fragment.driverInfo.getDriverInfo().getDriverLevelEnd());

      org.greenrobot.eventbus.EventBus.getDefault().post(new MessageCountEventBean(fragment.driverInfo.getUnreadNoticeCount()));

      // Above 1000 total earnings, today's earnings are shown in full; otherwise they are cast to
      // int, which truncates, so 12.7 shows as 12.
      if (fragment.driverInfo.getTotalEarns() > 1000) {
          fragment.tvTodayIncome.setText("" + fragment.driverInfo.getTodayEarns());
      } else {
          fragment.tvTodayIncome.setText("" + (int) fragment.driverInfo.getTodayEarns());
      }
      fragment.tvTodayToken.setText("" + fragment.driverInfo.getDriverInfo().getTodayCattle());

      fragment.tvTurnoverRate.setText("" + fragment.driverInfo.getDriverInfo().getFinishOrderRate());
      fragment.tvServicePoints.setText("" + fragment.driverInfo.getDriverInfo().getServiceScore());


      fragment.tvTotalOrdersCount.setText("已服务: " + fragment.driverInfo.getTotalOrders() + "单");
      fragment.tvTotalOrdersCount.setOnClickListener(new HistoryOrderClickListener(this));

      List<DriverInfoCenterWapInfoBean> channel = fragment.driverInfo.getRecentActivity();

      //补全4的倍数
      if (channel != null && channel.size() > 0) {
          // Pads with empty beans to a multiple of four so the last grid row is full: 6 items give
          // 4 - 6 % 4 = 2 extra, and 8 items give none. A null or empty list is left as it is and
          // still handed to the adapter.
          int channelPadding = channel.size() % 4 == 0 ? 0 : 4 - channel.size() % 4;
          for (int i = 0; i < channelPadding; i++) {
              channel.add(new DriverInfoCenterWapInfoBean());
          }
      }
      fragment.homeChannelAdapter = new ChannelAdapter(fragment.context, channel);
      fragment.gvCommonChannel.setNumColumns(4);
      fragment.gvCommonChannel.setAdapter(fragment.homeChannelAdapter);
      fragment.gvCommonChannel.setOnItemClickListener(fragment.createItemClickListener(channel));

      List<DriverInfoCenterWapInfoBean> channel2 = fragment.driverInfo.getDriverHome();

      //补全4的倍数
      if (channel2 != null && channel2.size() > 0) {
          int padding = channel2.size() % 4 == 0 ? 0 : 4 - channel2.size() % 4;
          for (int i = 0; i < padding; i++) {
              channel2.add(new DriverInfoCenterWapInfoBean());
          }
      }
      fragment.commonChannelAdapter = new ChannelListAdapter(fragment.context, channel2);
      fragment.gvDriverHome.setNumColumns(4);
      fragment.gvDriverHome.setAdapter(fragment.commonChannelAdapter);
      fragment.gvDriverHome.setOnItemClickListener(fragment.createItemClickListener(channel2));

      fragment.tvScore.setText("" + fragment.driverInfo.getCommentLevel());

      // These listeners replace the ones set by any earlier response; each keeps this callback to
      // reach the fragment and its driver data.
      fragment.llTodayIncome.setOnClickListener(new AccountClickListener(this));
      fragment.civDriverHeaderImg.setOnClickListener(new DriverInfoClickListener(this));
      fragment.llDriverLevel.setOnClickListener(new DriverLevelClickListener(this));
      fragment.llTodayToken.setOnClickListener(new TokensClickListener(this));
      fragment.llDriverScore.setOnClickListener(new CustomerGradeClickListener(this));
  }

  @Override
  public void onFinish(Bundle bundle, String requestId, boolean success) {
      // Runs with the request's success flag but ignores it; both views must be present before the
      // dialog is dismissed and refreshing stops.
      if (this.fragment.loadingDialog != null && this.fragment.swipeContainer != null) {
          this.fragment.loadingDialog.dismiss();
          this.fragment.swipeContainer.setRefreshing(false);
      }
  }
}
