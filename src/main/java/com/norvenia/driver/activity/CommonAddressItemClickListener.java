package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import c.g.a.a.a.l_2;

/**
 * Picking an address returns it to the caller under "commonAddressBean" and closes the screen.
 */
class CommonAddressItemClickListener implements l_2.d_2 {

    final ResidentAddressActivity activity;

    CommonAddressItemClickListener(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l_2 adapter, View view, int position) {
        Intent data = new Intent();
        data.putExtra("commonAddressBean", activity.addressList.get(position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
