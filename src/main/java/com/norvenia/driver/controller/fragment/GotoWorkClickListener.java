/*
 * Handles the go-to-work button by logging an analytics event, asking for a location update, then
 * checking two stored flags in order. A driver whose training flag is not 1 only gets a toast. One
 * who passed training but whose agreement flag is not 1 is sent to the agreement page in
 * WebViewActivity. Only with both flags at 1 does it ask the fragment for orders of type 1.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import app.util.AppPrefs;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.WebViewActivity;
import com.norvenia.driver.service.AMAPLocationService;

class GotoWorkClickListener implements View.OnClickListener {
    final RealTimeGrabListFragment fragment;

    GotoWorkClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.context, "pagewaitList_btn_GotoWork");
        // The location request runs before the checks, so it is made even when the driver is then
        // turned away.
        AMAPLocationService.requestLocationUpdate(fragment.context);

        //判断培训是否通过
        if (1 != AppPrefs.getTrainingThrough(fragment.context)) {
            Toast.makeText(fragment.context, "信息审核成功后才可正常上班哦", Toast.LENGTH_LONG).show();
        } else {
            //  用户协议
            if (1 != AppPrefs.getIsAgree(fragment.context)) {
                Intent intent = new Intent(fragment.context, WebViewActivity.class);
                intent.putExtra("Url", AppPrefs.getAgreementUrl(fragment.context));
                intent.putExtra("PAGE_TITLE", fragment.getResources().getString(R.string.user_agreement));
                fragment.startActivity(intent);
            } else {
                fragment.requestOrdersByType(1);
            }
        }
    }
}
