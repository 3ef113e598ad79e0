/*
 * Click handler that switches the QR payment screen to its second option. It recolours the root
 * and the action bar to one fixed colour, swaps the selection markers, and stores type 5. It then
 * tints the progress bar to match and asks the activity to refresh the QR code.
 */
package com.norvenia.driver.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

class PayByQr2SecondStatusListener implements View.OnClickListener
{
    final PayByQR2Activity hostActivity;

    PayByQr2SecondStatusListener(PayByQR2Activity paybyqr2activity)
    {
        super();
        hostActivity = paybyqr2activity;
    }

    @Override
    public void onClick(View v)
    {
        hostActivity.rlRoot.setBackgroundColor(Color.parseColor("#299ffe"));
        hostActivity.actionBarRoot.setBackgroundColor(Color.parseColor("#299ffe"));
        // 8 and 0 are View.GONE and View.VISIBLE, so marker 1 is hidden and marker 2 is shown.
        hostActivity.viewSelectedStatus1.setVisibility(8);
        hostActivity.viewSelectedStatus2.setVisibility(0);
        // The type is stored before showQrCodeRefreshing is called, so that call runs with the new
        // value already set.
        hostActivity.qrCodeType = 5;
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#299ffe"));
        hostActivity.mpb2.setIndeterminateTintList(colorStateList);
        hostActivity.showQrCodeRefreshing();
    }
}
