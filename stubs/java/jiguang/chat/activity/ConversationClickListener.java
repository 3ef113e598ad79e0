// Stand-in helper for the chat module: opens a conversation from the list.
package jiguang.chat.activity;

import android.content.Intent;
import android.view.View;

import cn.jpush.im.android.api.model.Conversation;

/**
 * Opens ChatActivity for the tapped conversation, passing its title and group id as extras.
 */
final class ConversationClickListener implements View.OnClickListener {
    final ConversationListActivity activity;
    final Conversation conversation;

    ConversationClickListener(ConversationListActivity activity, Conversation conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("conv_title", conversation.getTitle());
        intent.putExtra("groupId", conversation.getGroupId());
        activity.startActivity(intent);
    }
}
