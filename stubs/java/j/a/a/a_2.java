// Stand-in for Tray's AppPreferences (kept under the obfuscated name the app calls): a string
// key-value store over one SharedPreferences file. a(key, value) = put.
package j.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class a_2 {
    static final String FILE_NAME = "tray_app_preferences";

    private final SharedPreferences preferences;

    public a_2(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** put: stores the value under the key; true when written. */
    public boolean a(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) throws j.a.a.a.b_2 {
        if (!preferences.contains(key)) {
            throw new j.a.a.a.b_2("no item for key " + key);
        }
        return preferences.getString(key, null);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    public boolean clear() {
        return preferences.edit().clear().commit();
    }

    /** The stored values, one a key. */
    public Collection<String> getAll() {
        Collection<String> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            items.add(String.valueOf(entry.getValue()));
        }
        return items;
    }
}
