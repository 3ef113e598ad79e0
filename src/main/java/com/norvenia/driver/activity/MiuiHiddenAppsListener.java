/*
 * On tap, opens a vendor settings screen by intent action, passing this app's package name and
 * label, with no transition. Then 500 ms later it runs MiuiPowerSavingRunnable on the same thread,
 * so its guide screen is started after, and above, the settings screen.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class MiuiHiddenAppsListener implements View.OnClickListener {

    final MiuiSettingActivity activity;

    MiuiHiddenAppsListener(MiuiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        (intent = new Intent()).setAction("miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY");
        intent.putExtra("package_name", "com.norvenia.driver");
        intent.putExtra("package_label", "示例物流司机端");
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(0, 0);
        (new Handler()).postDelayed(new MiuiPowerSavingRunnable(this), 500L);
    }
}
