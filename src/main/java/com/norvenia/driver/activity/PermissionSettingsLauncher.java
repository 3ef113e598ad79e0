/*
 * Opens the permission settings guide over the activity held by MiuiPermissionEditorListener when
 * run. FLAG_ACTIVITY_SINGLE_TOP makes Android reuse the guide if it is already on top instead of
 * stacking a second copy.
 */
package com.norvenia.driver.activity;

import android.content.Intent;

class PermissionSettingsLauncher implements Runnable {
    final MiuiPermissionEditorListener host;

    PermissionSettingsLauncher(MiuiPermissionEditorListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        Intent settingsGuideIntent = new Intent(host.activity, MiuiPermissionSettingsGuideActivity.class);
        settingsGuideIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        host.activity.startActivity(settingsGuideIntent);
        //屏蔽动画
        host.activity.overridePendingTransition(0, 0);
    }
}
