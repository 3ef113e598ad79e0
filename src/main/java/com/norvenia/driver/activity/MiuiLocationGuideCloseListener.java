/*
 * Click handler that closes MiuiLocationSettingsGuideActivity with no transition animation.
 */
package com.norvenia.driver.activity;

import android.view.View;

class MiuiLocationGuideCloseListener
implements View.OnClickListener {
    final MiuiLocationSettingsGuideActivity activity;

    MiuiLocationGuideCloseListener(MiuiLocationSettingsGuideActivity miuiLocationSettingsGuideActivity) {
        this.activity = miuiLocationSettingsGuideActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // Passing 0 for both animations right after finish suppresses the exit transition.
        this.activity.overridePendingTransition(0, 0);
    }
}
