// Stand-in for the chat module's chat screen: a plain screen showing the conversation's title (the
// "conv_title" extra); no messages can be had without the IM service.
package jiguang.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("conv_title");
        setTitle(title == null ? "" : title);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        content.addView(titleView);
        TextView empty = new TextView(this);
        empty.setText("暂无消息");
        content.addView(empty);
        setContentView(content);
    }
}
