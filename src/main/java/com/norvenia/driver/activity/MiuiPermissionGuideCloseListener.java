/*
 * Click handler that closes MiuiPermissionSettingsGuideActivity with no transition animation.
 */
package com.norvenia.driver.activity;

import android.view.View;

class MiuiPermissionGuideCloseListener
implements View.OnClickListener {
    final MiuiPermissionSettingsGuideActivity activity;

    MiuiPermissionGuideCloseListener(MiuiPermissionSettingsGuideActivity miuiPermissionSettingsGuideActivity) {
        this.activity = miuiPermissionSettingsGuideActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // Passing 0 for both animations right after finish suppresses the exit transition.
        this.activity.overridePendingTransition(0, 0);
    }
}
