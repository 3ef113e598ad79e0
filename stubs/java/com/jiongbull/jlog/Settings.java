// Stand-in for JLog's Settings: where and how log lines are written. The log directory is
// getLogDir() under the app's external files dir (its files dir when there is none).
package com.jiongbull.jlog;

import android.content.Context;

import com.jiongbull.jlog.constant.LogLevel;
import com.jiongbull.jlog.constant.LogSegment;
import com.jiongbull.jlog.constant.ZoneOffset;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Setters return this so options chain. A level goes to file only when writeToFile is on and the
 * level is listed; by default every level is listed but writing is off. currentFile rounds the
 * hour down to its segment start in the configured zone: hour 14 with 3-hour segments gives 14 -
 * 14 % 3 = 12, so the file is prefix + yyyy-MM-dd_12.log.
 */
public class Settings {
    private final Context context;
    private boolean debug = true;
    private boolean writeToFile = false;
    private String logDir = "jlog";
    private String logPrefix = "";
    private LogSegment logSegment = LogSegment.ONE_HOUR;
    private String timeFormat = "yyyy-MM-dd HH:mm:ss";
    private ZoneOffset zoneOffset = ZoneOffset.P0800;
    private List<LogLevel> logLevelsForFile = new ArrayList<>(Arrays.asList(LogLevel.values()));

    Settings(Context context) {
        this.context = context;
    }

    public Settings setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Settings writeToFile(boolean writeToFile) {
        this.writeToFile = writeToFile;
        return this;
    }

    public Settings setLogDir(String logDir) {
        this.logDir = logDir;
        return this;
    }

    public Settings setLogPrefix(String logPrefix) {
        this.logPrefix = logPrefix;
        return this;
    }

    public Settings setLogSegment(LogSegment logSegment) {
        this.logSegment = logSegment;
        return this;
    }

    public Settings setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
        return this;
    }

    public Settings setZoneOffset(ZoneOffset zoneOffset) {
        this.zoneOffset = zoneOffset;
        return this;
    }

    public Settings setLogLevelsForFile(List<LogLevel> levels) {
        this.logLevelsForFile = new ArrayList<>(levels);
        return this;
    }

    public String getLogDir() {
        return logDir;
    }

    public String getLogPrefix() {
        return logPrefix;
    }

    boolean isDebug() {
        return debug;
    }

    boolean writesToFile(LogLevel level) {
        return writeToFile && logLevelsForFile.contains(level);
    }

    Context getContext() {
        return context;
    }

    /** The directory the log files are written to. */
    public File getLogDirFile() {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, logDir);
    }

    String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.CHINA);
        format.setTimeZone(zoneOffset.timeZone());
        return format.format(date);
    }

    /** The file lines are being written to now. */
    public File getCurrentLogFile() {
        return currentFile(new Date());
    }

    /** The file for lines written at this time: one file a segment, named by the segment's first hour. */
    File currentFile(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.US);
        format.setTimeZone(zoneOffset.timeZone());
        java.util.Calendar calendar = java.util.Calendar.getInstance(zoneOffset.timeZone());
        calendar.setTime(date);
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour - hour % logSegment.hours);
        return new File(getLogDirFile(), logPrefix + format.format(calendar.getTime()) + ".log");
    }
}
