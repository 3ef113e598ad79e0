// Stand-in for the chat module's conversation list screen: a plain screen listing the conversations
// the IM stand-in holds (tapping one opens ChatActivity), or saying there are none.
package jiguang.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import java.util.List;

/**
 * Lists each conversation that JMessageClient.getConversationList returns as a padded text row
 * that opens it on tap, with one placeholder row when the list is empty.
 */
public class ConversationListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会话");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations.isEmpty()) {
            list.addView(row("暂无会话"));
        }
        for (Conversation conversation : conversations) {
            TextView row = row(conversation.getTitle());
            row.setOnClickListener(new ConversationClickListener(this, conversation));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
    }

    private TextView row(String text) {
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }
}
