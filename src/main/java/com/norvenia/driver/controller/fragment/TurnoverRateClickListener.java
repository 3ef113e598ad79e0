/*
 * Shows a popup inflated from the popupwindow_turnover_rate layout, passing its close_item view to
 * DeviceUtils as the close control, and records an analytics event.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.DeviceUtils;

import com.umeng.analytics.MobclickAgent;

class TurnoverRateClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    TurnoverRateClickListener(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new layout is inflated on every tap, so each popup starts from the layout's default
        // state.
        View popupwindowLayout = View.inflate(fragment.context, R.layout.popupwindow_turnover_rate, null);
        View closev = popupwindowLayout.findViewById(R.id.close_item);
        DeviceUtils.showPopupWindow(popupwindowLayout, closev);
        MobclickAgent.onEvent(fragment.context, "pageUserInfo_page_Turnoverrate");
    }
}
