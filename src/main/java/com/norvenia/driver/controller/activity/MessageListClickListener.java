/*
 * Opens the chat conversation list and logs the same analytics event as MessageClickListener, but
 * holds the main activity directly rather than going through the tab listener.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import jiguang.chat.activity.ConversationListActivity;

class MessageListClickListener implements View.OnClickListener{
    final MainActivity activity;

    MessageListClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, ConversationListActivity.class));
        com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "pageCurrList_btn_messagelist");
    }
}
