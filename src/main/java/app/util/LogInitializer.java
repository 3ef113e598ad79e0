/*
 * Configures JLog to write only ERROR and WTF entries to hourly files under FleetLog, with
 * setDebug(false) and zone offset P0800. It then asks DriverRequester for the token that
 * LogInitCallback uses for uploading. The file prefix holds the stored driver id, or a random UUID
 * when no id is stored.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;

import com.jiongbull.jlog.JLog;
import com.jiongbull.jlog.constant.LogLevel;
import com.jiongbull.jlog.constant.LogSegment;
import com.jiongbull.jlog.constant.ZoneOffset;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LogInitializer {

    private static final String TAG = "InitjLogUtil";

    public static void initLogger(Context context) {
        List<LogLevel> logLevels = new ArrayList<>();
        logLevels.add(LogLevel.ERROR);
        logLevels.add(LogLevel.WTF);


        String id = ConfigUtils.getConfig(context, ConfigKey.DRIVERID);
        // Without a driver id, each call puts a new UUID in the prefix, so runs are not grouped
        // under one name. The two branches differ only in the prefix and its trailing separator.
        if (TextUtils.isEmpty(id)) {
            JLog.init(context.getApplicationContext())
                    .setDebug(false)
                    .writeToFile(true)
                    .setLogDir("FleetLog")
                    .setLogPrefix("FleetDriver-" + UUID.randomUUID().toString() + "_._")
                    .setLogSegment(LogSegment.ONE_HOUR)
                    .setTimeFormat("yyyy年MM月dd日 HH时mm分ss秒")
                    .setZoneOffset(ZoneOffset.P0800)
                    .setLogLevelsForFile(logLevels);
        } else {
            JLog.init(context.getApplicationContext())
                    .setDebug(false)
                    .writeToFile(true)
                    .setLogDir("FleetLog")
                    .setLogPrefix("FleetDriver-" + id + "-")
                    .setLogSegment(LogSegment.ONE_HOUR)
                    .setTimeFormat("yyyy年MM月dd日 HH时mm分ss秒")
                    .setZoneOffset(ZoneOffset.P0800)
                    .setLogLevelsForFile(logLevels);
        }

        // The request runs after JLog.init because LogInitCallback reads JLog.getSettings() when
        // the reply arrives.
        DriverRequester requester = DriverRequester.getInstance(context);
        requester.request(new LogInitCallback(context));
    }

}
