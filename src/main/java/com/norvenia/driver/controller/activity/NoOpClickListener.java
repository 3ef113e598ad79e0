/*
 * Click handler whose onClick does nothing; it never reads its activity field.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener{
    final AbsOrderListActivity activity;

    NoOpClickListener(AbsOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
    }
}
