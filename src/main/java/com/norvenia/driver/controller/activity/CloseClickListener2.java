/*
 * Click handler that ends its NotGetMoneyActivity with finish; the clicked view is not inspected,
 * so any view it is attached to closes the page.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final NotGetMoneyActivity activity;

    CloseClickListener2(NotGetMoneyActivity notGetMoneyActivity) {
        this.activity = notGetMoneyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
