/*
 * Dialog button listener that hands the stored number to DeviceUtils.callPhone. The which argument
 * is not read, so it dials for whichever button it is set on.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dials the temporary number from the contact dialog.
 */
class TempCallClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String number;

    TempCallClickListener(Context context, String number) {
        this.context = context;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceUtils.callPhone(context, number);
    }
}
