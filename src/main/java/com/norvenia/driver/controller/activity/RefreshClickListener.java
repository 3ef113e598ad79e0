/*
 * Left-button handler on the main screen's first tab that reloads the web page held in the
 * activity's joinFragment.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

/**
 * refresh左按钮点击刷新
 * */
class RefreshClickListener implements View.OnClickListener{
    final MainTabSelectedListener host;

    RefreshClickListener(MainTabSelectedListener host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        host.activity.joinFragment.reload();
    }
}
