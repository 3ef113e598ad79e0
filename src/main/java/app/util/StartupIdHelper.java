/*
 * Builds a per-launch identifier of the form "<driverId>_<12 hex chars>", using "0" in place of
 * the driver id when no token is stored, and saves it in config. getStartupUniqueId only reads the
 * saved value, so initStartupUniqueId has to run first.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConfigKey;
import app.config.ConfigUtils;

public class StartupIdHelper {

    public static String getStartupUniqueId(Context context) {

        return ConfigUtils.getConfig(context, ConfigKey.STARTUPUNIQUEID);
    }

    public static void initStartupUniqueId(Context context) {
        String uniqueId;
        // An empty token means no logged-in driver, so "0" takes the place of the driver id.
        if (TextUtils.isEmpty(ConfigUtils.getConfig(context, ConfigKey.TOKEN))) {
            uniqueId = "0" + "_" + generateRandomHex();
        } else {
            uniqueId = ConfigUtils.getConfig(context, ConfigKey.DRIVERID) + "_" + generateRandomHex();
        }
        ConfigUtils.saveConfig(context, ConfigKey.STARTUPUNIQUEID, uniqueId);
    }

    private static String generateRandomHex() {
        String result = "";
        // Each toHexString call on a value below 0xFFFFFF gives at most six digits without leading
        // zeros. A shorter pair such as "a3f" + "1b2c3d" (9 chars) is discarded, and the loop
        // draws again until exactly 12 are produced.
        while (result.length() != 12) {
            result = Integer.toHexString((int) (Math.random() * 0xFFFFFF)) +
                    Integer.toHexString((int) (Math.random() * 0xFFFFFF));
        }
        return result;
    }

}
