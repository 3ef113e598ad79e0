/*
 * Tap handler that opens a vendor permission-editor screen for this app's package and suppresses
 * the transition. After 500 ms on the click thread, it runs a PermissionSettingsLauncher built
 * from this listener.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class MiuiPermissionEditorListener implements View.OnClickListener {

    final MiuiSettingActivity activity;

    MiuiPermissionEditorListener(MiuiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        (intent = new Intent()).setAction("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", "com.norvenia.driver");
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(0, 0);
        (new Handler()).postDelayed(new PermissionSettingsLauncher(this), 500L);
    }
}
