/*
 * Opens the chat conversation list from the right control of the current order tab and records the
 * message-list analytics event, reaching the activity through the tab listener that created it.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import jiguang.chat.activity.ConversationListActivity;

/**
 * message listener
 * */
class MessageClickListener implements View.OnClickListener{
    final MainTabSelectedListener host;

    MessageClickListener(MainTabSelectedListener host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View view) {
        host.activity.startActivity(new Intent(host.activity.context, ConversationListActivity.class));
        com.umeng.analytics.MobclickAgent.onEvent(host.activity.activity, "pageCurrList_btn_messagelist");
    }
}
