// Stand-in for JLog: logs to logcat while debugging and appends the levels chosen for file to
// hourly files in the log directory of its Settings.
package com.jiongbull.jlog;

import android.content.Context;
import android.util.Log;

import com.jiongbull.jlog.constant.LogLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Date;

public final class JLog {
    private static Settings settings;

    private JLog() {
    }

    public static Settings init(Context context) {
        settings = new Settings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return settings;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static void v(String tag, String msg) {
        log(LogLevel.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(LogLevel.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LogLevel.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LogLevel.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LogLevel.ERROR, tag, msg);
    }

    /** Logs the JSON indented; text that is not JSON is logged as it is. */
    public static void json(String tag, String json) {
        String text = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(4);
                }
            } catch (JSONException e) {
                text = json;
            }
        }
        log(LogLevel.JSON, tag, text);
    }

    private static void log(LogLevel level, String tag, String msg) {
        String message = msg == null ? "null" : msg;
        Settings s = settings;
        if (s == null || s.isDebug()) {
            Log.println(level.priority, tag, message);
        }
        if (s != null && s.writesToFile(level)) {
            write(s, level, tag, message);
        }
    }

    private static synchronized void write(Settings s, LogLevel level, String tag, String msg) {
        Date now = new Date();
        File file = s.currentFile(now);
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"))) {
            out.write(s.formatTime(now) + " " + level.tag + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("JLog", "cannot write " + file, e);
        }
    }
}
