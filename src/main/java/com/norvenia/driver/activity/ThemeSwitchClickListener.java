/*
 * Switches PayByQR2Activity to its first QR option. It gives the root and the action bar the same
 * background color, shows the first selection marker, hides the second, and sets qrCodeType to 11
 * with a matching spinner tint. Only after these steps does it call showQrCodeRefreshing.
 */
package com.norvenia.driver.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

class ThemeSwitchClickListener implements View.OnClickListener {
    final PayByQR2Activity activity;

    ThemeSwitchClickListener(PayByQR2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rlRoot.setBackgroundColor(Color.parseColor("#59B64C"));
        this.activity.actionBarRoot.setBackgroundColor(Color.parseColor("#59B64C"));
        this.activity.viewSelectedStatus1.setVisibility(View.VISIBLE);
        this.activity.viewSelectedStatus2.setVisibility(View.GONE);
        // Assigned before showQrCodeRefreshing runs, so anything that method reads from qrCodeType
        // sees 11.
        this.activity.qrCodeType = 11;
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#59B64C"));
        this.activity.mpb2.setIndeterminateTintList(colorStateList);
        this.activity.showQrCodeRefreshing();
    }
}
