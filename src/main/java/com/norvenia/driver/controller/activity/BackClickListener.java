/*
 * Click handler that forwards a view click to the order list activity's back handling, as if the
 * back key were pressed.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final AbsOrderListActivity activity;

    BackClickListener(AbsOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
