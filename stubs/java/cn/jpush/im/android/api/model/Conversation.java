// Stand-in for the JMessage SDK's Conversation: a group conversation held in memory (its group id,
// title and unread count; without the IM service no message arrives, so nothing is unread).
package cn.jpush.im.android.api.model;

public class Conversation {
    private final long groupId;
    private final String title;

    public Conversation(long groupId, String title) {
        this.groupId = groupId;
        this.title = title;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnReadMsgCnt() {
        return 0;
    }
}
