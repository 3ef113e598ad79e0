// Stand-in for the chat module's user record: which user names (per app key) have signed in to
// chat on this device; the records are held in memory.
package im.chat.db;

import java.util.ArrayList;
import java.util.List;

public class UserRecord {
    private static final List<UserRecord> SAVED = new ArrayList<>();

    private final String userName;
    private final String appKey;

    public UserRecord(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    /** null when no record was saved for the user and app key */
    public static synchronized UserRecord find(String userName, String appKey) {
        for (UserRecord record : SAVED) {
            if (equal(record.userName, userName) && equal(record.appKey, appKey)) {
                return record;
            }
        }
        return null;
    }

    public void save() {
        synchronized (UserRecord.class) {
            if (!SAVED.contains(this)) {
                SAVED.add(this);
            }
        }
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
