/*
 * Opens the IM chat screen for the activity's group and records an analytics event for the message
 * button.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import jiguang.chat.activity.ChatActivity;

import com.umeng.analytics.MobclickAgent;

class GroupChatClickListener implements View.OnClickListener {
    final ImGroupInfoCallback host;

    GroupChatClickListener(ImGroupInfoCallback imGroupInfoCallback) {
        this.host = imGroupInfoCallback;
    }

    @Override
    public void onClick(View view) {
        // The group id is held as a string and parsed here, so a non-numeric id throws
        // NumberFormatException before any screen opens.
        Conversation groupConversation = JMessageClient.getGroupConversation(Long.parseLong(this.host.activity.groupId));
        // The chat opens only when a local conversation exists for the group; the analytics event
        // below is sent either way.
        if (groupConversation != null) {
            Intent intent = new Intent();
            intent.putExtra("conv_title", groupConversation.getTitle());
            intent.putExtra("groupId", Long.parseLong(this.host.activity.groupId));
            intent.setClass(this.host.activity.activityContext, ChatActivity.class);
            this.host.activity.startActivity(intent);
        }
        MobclickAgent.onEvent(this.host.activity.activityContext, "pageCurrList_btn_message");
    }
}
