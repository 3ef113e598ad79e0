/*
 * The map of prompted orders is stored under PrefKey.ORDER_ID_CHANGED with this order's id set to
 * true. The prompt is closed and the dialer opens with the phone extra from the activity's intent.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import java.util.HashMap;

/**
 * "立即联系": remembers that the prompt was shown for this order, closes it and dials the customer.
 */
class OrderChangeConfirmClickListener implements View.OnClickListener {

    final OrderChangeActivity activity;

    final HashMap isExistMap;

    final AlertDialog dialog;

    OrderChangeConfirmClickListener(OrderChangeActivity activity, HashMap isExistMap, AlertDialog dialog) {
        this.activity = activity;
        this.isExistMap = isExistMap;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null map starts a new one. Otherwise the given map is updated in place, so earlier
        // order ids stay stored.
        HashMap map = isExistMap == null ? new HashMap() : isExistMap;
        map.put(activity.orderId, true);
        PreferenceStore.getInstance(activity.context).put(PrefKey.ORDER_ID_CHANGED, map);
        dialog.dismiss();
        // ACTION_DIAL only fills in the number and leaves placing the call to the user.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getIntent().getStringExtra("phone"))));
    }
}
