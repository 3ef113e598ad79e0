/*
 * Back button for the join page, installed by MainPagerAdapter; it calls goBack() on
 * MainActivity's joinFragment.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class JoinStepBackClickListener implements View.OnClickListener {
    final MainPagerAdapter adapter;

    JoinStepBackClickListener(MainPagerAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.activity.joinFragment.goBack();
    }
}
