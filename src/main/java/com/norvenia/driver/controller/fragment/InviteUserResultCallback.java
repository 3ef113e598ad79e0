/*
 * Fills the invite-users entry of a DriverInfoFragment from the server configuration: an image, a
 * title, a description, and a click listener that opens the configured page. Errors and the finish
 * callback do nothing, so on failure the entry keeps whatever it showed before.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.net.request.ResultCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.norvenia.driver.bean.DriverInviteUserConfBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class InviteUserResultCallback implements ResultCallback<JsonResultDataBaseBean<DriverInviteUserConfBean>> {

    final DriverInfoFragment fragment;

    InviteUserResultCallback(DriverInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<DriverInviteUserConfBean> response) {
        final DriverInviteUserConfBean conf = response.getData();
        // A null data object leaves the entry untouched, and no click listener is attached.
        if (conf != null) {
            fragment.llInviteNewUsers.setOnClickListener(new InviteUserClickListener(this, conf));
            ImageLoader.getInstance().displayImage(conf.getImgUrl(), fragment.ivActionBarItem1);
            fragment.tvActionBarItemTitle1.setText(conf.getTitle());
            fragment.tvActionBarItemSubtitle1.setText(conf.getDesc());
        }
    }

    @Override
    public void onError(Bundle extras, String url, int resultType, String error, String response, Exception e) {

    }

    @Override
    public void onFinish(Bundle extras, String url, boolean success) {

    }
}
