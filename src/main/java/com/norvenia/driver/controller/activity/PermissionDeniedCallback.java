/*
 * Permission result handler for the main screen: granting does nothing, while a denial shows a
 * long toast listing the denied permissions, such as "[android.permission.CAMERA]", followed by
 * the refusal text.
 */
package com.norvenia.driver.controller.activity;

import android.widget.Toast;

import com.mylhyl.acp.AcpListener;

import java.util.List;

class PermissionDeniedCallback implements AcpListener {
    final MainActivity activity;

    PermissionDeniedCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(List<String> list) {
        Toast.makeText(this.activity.context, list.toString() + "权限拒绝", 1).show();
    }
}
