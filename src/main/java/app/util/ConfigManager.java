/*
 * Holds the latest server config bean and exposes each setting through a getter that falls back to
 * a built-in default. fetchConfig sends the request. On success, ConfigFetchCallback calls
 * saveConfig, which replaces the cached bean and then writes every getter's value as a string
 * through ConfigUtils. A new instance returns defaults until saveConfig has run on it.
 */
package app.util;

import android.content.Context;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.utilsnew.JsonUtils;

/**
 * Manages application configuration including server config and local config.
 */
public class ConfigManager {
    private final int autoStartDefault = 1000;
    private final int autoArriveDefault = 500;
    private final int serveIntervalDefault = 5;
    private final int otherTimeDefault = 30;
    private final float startPercentDefault = 0.8f;
    private final float arriverPercentDefault = 0.8f;
    private final int grapLimitTimeDefault = 3;
    private final int jimOnOffDefault = 0;
    private final int grabCountdownDefault = 40;
    private final int payCountdownDefault = 5;
    private static final String TAG = "ConfigManager";
    /**
     * Null until saveConfig receives a non-null bean; every getter checks it before reading.
     */
    private ConfigModelBean config;

    public ConfigManager() { }

    public void saveConfig(Context context, ConfigModelBean configModel) {
        // A null argument is ignored, so the previous bean and the stored values stay as they
        // were.
        if (configModel != null) {
            // Must be assigned before the writes below, because each write reads this field
            // through a getter.
            this.config = configModel;
            ConfigUtils.saveConfig(context, ConfigKey.AUTOARRIVE, getAutoArrive() + "");
            ConfigUtils.saveConfig(context, ConfigKey.AUTOSTART, getAutoStart() + "");
            ConfigUtils.saveConfig(context, ConfigKey.SERVEINTERVAL, getServeInterval() + "");
            ConfigUtils.saveConfig(context, ConfigKey.OTHERTIME, getOtherTime() + "");
            ConfigUtils.saveConfig(context, ConfigKey.STARTPERCENT, getStartPercent() + "");
            ConfigUtils.saveConfig(context, ConfigKey.ARRIVERPERCENT, getArriverPercent() + "");
            ConfigUtils.saveConfig(context, ConfigKey.GRAP_LIMIT_TIME, getGrapLimitTime() + "");
            ConfigUtils.saveConfig(context, ConfigKey.GRAB_ORDER_COUNTDOWN, getGrabOrderCountdown() + "");
            ConfigUtils.saveConfig(context, ConfigKey.PAY_COUNTDOWN, getPayCountdown() + "");
            // Stores the tags as a JSON string, or an empty string when the bean has none.
            ConfigUtils.saveConfig(context, ConfigKey.ORDER_TAGS, getOrderTags() + "");
            ConfigUtils.saveConfig(context, ConfigKey.OPEN_IM, getJimOnOff() + "");
            String phone = "4001234567";
            if (config != null) {
                phone = config.getCustomServiceNumber();
            }
            ConfigUtils.saveConfig(context, ConfigKey.CUSTOM_SERVICE_NUMBER, phone);
            ConfigUtils.saveConfig(context, ConfigKey.OPEN_BAD_ORDER_LIST_FOR_ASSIGNE_DRIVER, this.config.getOpenBadList() + "");
        }
    }

    public int getAutoArrive() {
        if (config == null) {
            return autoArriveDefault;
        }
        return config.getAutoArrive();
    }

    /**
     * Unlike the countdown getters, a server value of zero or below is returned as is.
     */
    public int getAutoStart() {
        return config == null ? autoStartDefault : config.getAutoStart();
    }

    /**
     * Zero or negative server values count as unset. A countdown of 0 yields 40, while 25 yields
     * 25.
     */
    public int getGrabOrderCountdown() {
        if (config == null || config.getGrab_order_countdown() <= 0) {
            return grabCountdownDefault;
        }
        return config.getGrab_order_countdown();
    }

    /**
     * Same rule as the countdown: a value of zero or below falls back to 3.
     */
    public int getGrapLimitTime() {
        if (config == null || config.getGrap_limit_time() <= 0) {
            return grapLimitTimeDefault;
        }
        return config.getGrap_limit_time();
    }

    public int getJimOnOff() {
        if (config == null) {
            return jimOnOffDefault;
        }
        return config.getJimOnOff();
    }

    /**
     * Returns JSON text rather than the tag objects, so the result can be saved as a config
     * string.
     */
    public String getOrderTags() {
        if (config == null || config.getTags() == null) {
            return "";
        }
        return JsonUtils.toJson(config.getTags());
    }

    public int getOtherTime() {
        if (config == null) {
            return otherTimeDefault;
        }
        return config.getOtherTime();
    }

    public int getPayCountdown() {
        if (config == null || config.getPay_countdown() <= 0) {
            return payCountdownDefault;
        }
        return config.getPay_countdown();
    }

    public int getServeInterval() {
        if (config == null) {
            return serveIntervalDefault;
        }
        return config.getServeInterval();
    }

    public float getStartPercent() {
        if (config == null) {
            return startPercentDefault;
        }
        return config.getStartPercent();
    }

    public float getArriverPercent() {
        if (config == null) {
            return arriverPercentDefault;
        }
        return config.getArriverPercent();
    }

    /**
     * Fetches remote configuration and saves it locally.
     */
    public void fetchConfig(Context context) {
        // The callback keeps this instance and the context, so a successful response is saved into
        // this manager.
        DriverRequester.getInstance(context).getConfig(new ConfigFetchCallback(this, context));
    }
}
