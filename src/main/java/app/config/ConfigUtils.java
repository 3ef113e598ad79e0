/*
 * Reads and writes app settings and per-order voice-playback flags through ProviderDao, which
 * works through a content provider. Each write is an upsert: a query by its match columns decides
 * between an insert and an update. The typed getters parse the stored string and fall back to
 * fixed defaults when parsing fails. initDeviceConfig starts a background thread running
 * DeviceConfigInitializer, which refreshes device values and seeds defaults through
 * setDefaultConfig.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppLog;
import app.util.StringUtils;

import com.norvenia.driver.bean.GroupConfig;
import com.norvenia.driver.bean.IsOrderPlayVoice;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.OrderTagBean;
import com.norvenia.driver.utilsnew.JsonUtils;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 系统配置存取工具类
 */
public class ConfigUtils {
    private static final String TAG = "ConfigUtils";


    /**
     * 保存配置(如果配置项存在,则更新,否则插入)
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putValue(Context context, ConfigKey key, String value) {
        // Same as saveConfig; both end in the query-then-insert-or-update path of saveGroupConfig.
        saveConfig(context, key, value);
    }

    public static void saveConfig(Context context, ConfigKey key, String value) {
        // A null key is logged and dropped; a null value is not checked here and is passed on into
        // the row.
        if (key == null) {
            AppLog.debug(TAG, "传递进来的ConfigEnum=null");
            return;
        }
        // Region and attribute are both set from the key and are read back in saveGroupConfig as
        // the columns the upsert matches on.
        GroupConfig config = new GroupConfig();
        config.setRegion(key);
        config.setAttribute(key);
        config.setValue(value);
        saveGroupConfig(context, config);
    }

    /**
     * 设置默认配置
     *
     * @param context
     * @param key
     * @param value
     */
    static void setDefaultConfig(Context context, ConfigKey key, String value) {
        // 参数判断
        if (context == null || key == null || value == null) {
            return;
        }
        // 验证数据库中是否存在该记录,若存在,则不设置,直接返回
        String oldConfig = getConfig(context, key);
        // Only an empty stored value is replaced, so a value already saved survives every startup
        // run of DeviceConfigInitializer.
        if (StringUtils.isEmpty(oldConfig)) {
            saveConfig(context, key, value);
        }
    }


    public static int getAutoStart(Context context) {
        int i;
        try {
            // getConfig returns "" when no row exists and null for a null context; Integer.valueOf
            // rejects both with NumberFormatException, which gives the 1000 fallback. Any other
            // failure during the lookup gives 0.
            i = Integer.valueOf(getConfig(context, ConfigKey.AUTOSTART));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            i = 1000;
        } catch (Throwable throwable) {
            i = 0;
        }
        return i;
    }

    /**
     * @param context
     * @return LocationInfo
     * @Description: 获取本次运单的目的地
     */
    public static LocationInfo getDeliveryLocation(Context context) {
        String deliveryLocation = getConfig(context, ConfigKey.DELIVERYLOCATION);
        if (StringUtils.isEmpty(deliveryLocation)) {
            return null;
        } else {
            try {
                GsonBuilder builder = new GsonBuilder();
                // Gson reads only @Expose-annotated fields of LocationInfo here; malformed JSON is
                // printed and yields null, the same as when nothing is stored.
                LocationInfo info = builder.excludeFieldsWithoutExposeAnnotation().create().fromJson(deliveryLocation, LocationInfo.class);
                return info;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static LocationInfo getLastLocation(Context context) {
        // Parsed the same way as getDeliveryLocation, from the value saved under LASTLOCATIONINFO.
        String lastlocationinfo = getConfig(context, ConfigKey.LASTLOCATIONINFO);
        if (StringUtils.isEmpty(lastlocationinfo)) {
            return null;
        } else {
            try {
                GsonBuilder builder = new GsonBuilder();
                LocationInfo info = builder.excludeFieldsWithoutExposeAnnotation().create().fromJson(lastlocationinfo, LocationInfo.class);
                return info;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    public static HashMap<Integer, OrderTagBean> getOrderTags(Context context) {
        HashMap<Integer, OrderTagBean> orderTagBeanHashMap = null;
        String strTags = getConfig(context, ConfigKey.ORDER_TAGS);
        // Returns null, not an empty map, when no tags are stored, so callers must check. Tags
        // that share an id overwrite earlier ones, so the last one in the JSON wins.
        if (!TextUtils.isEmpty(strTags)) {
            ArrayList<OrderTagBean> objTags = JsonUtils.fromJson(new OrderTagListType().getType(), strTags);
            orderTagBeanHashMap = new HashMap<>();
            for (OrderTagBean orderTagBean : objTags) {
                orderTagBeanHashMap.put(orderTagBean.getId(), orderTagBean);
            }
        }
        return orderTagBeanHashMap;
    }

    public static int getOtherTime(Context context) {
        int i;
        try {
            // Stored in seconds, returned in milliseconds: "30" gives 30000, and a missing or
            // unparsable value also gives 30000. The product uses int arithmetic, so values above
            // 2147483 wrap.
            i = Integer.valueOf(getConfig(context, ConfigKey.OTHERTIME)) * 1000;
        } catch (NumberFormatException e) {
            i = 30000;
            e.printStackTrace();
        } catch (Throwable throwable) {
            i = 0;
        }
        return i;
    }

    public static int getServeInterval(Context context) {
        int i;
        try {
            // Same scheme as getOtherTime with a 5000 ms fallback, e.g. "5" gives 5000.
            i = Integer.valueOf(getConfig(context, ConfigKey.SERVEINTERVAL)) * 1000;
        } catch (NumberFormatException e) {
            i = 5000;
            e.printStackTrace();
        } catch (Throwable throwable) {
            i = 0;
        }
        return i;
    }

    public static float getStartPercent(Context context) {
        float f;
        try {
            // Float.valueOf throws NumberFormatException for "" (no row), which gives 0.8, but
            // NullPointerException for null (null context), which lands in the Throwable branch
            // and gives 0.0.
            f = Float.valueOf(getConfig(context, ConfigKey.STARTPERCENT));
        } catch (NumberFormatException e) {
            f = 0.8f;
            e.printStackTrace();
        } catch (Throwable throwable) {
            f = 0.0f;
        }
        return f;
    }

    public static void initDeviceConfig(Context context) {
        // Returns at once; the values are written on the new thread, so a read right after this
        // call may still see old or empty values.
        new Thread(new DeviceConfigInitializer(context)).start();
    }

    /**
     * 保存配置(配置中不存在,则保存,否则更新)
     *
     * @param context
     * @param config
     */
    private static void saveGroupConfig(Context context, GroupConfig config) {
        //1.对参数进行校验
        if (context == null || config == null) {
            return;
        }
        String region = config.getRegion();
        String attribute = config.getAttribute();
        if (region == null || attribute == null) {
            AppLog.debug(TAG, "region=" + region + ",attribute=" + attribute);
            return;
        }
        //2.根据region与attribute创建查询条件
        String selection = "region=? AND attribute=?";
        // Values are bound through selectionArgs rather than placed into the SQL text.
        String[] selectionArgs = {region, attribute};
        //3.先查询
        List<GroupConfig> query = ProviderDao.query2(context,
                config.getClass().getSimpleName(), null, selection, selectionArgs, null,
                config.getClass());
        //4.如果配置项存在,则更新,否则插入
        if (query == null || query.size() == 0) {
            // No match inserts one row; otherwise every row that matches region and attribute is
            // rewritten with the new value.
            ProviderDao.insert2(context, config);
        } else {
            ProviderDao.update2(context, config, selection,
                    selectionArgs);
        }
    }

    /**
     * 获取运行配置
     *
     * @param context   上下文
     * @param configKey 配置项名称
     * @return 配置项值
     */
    public static String getConfig(Context context, ConfigKey configKey) {
        // Three outcomes: null for a null key or context, "" when no row matches, otherwise the
        // value of the first matching row.
        String configValue = "";
        //1.对参数进行校验
        if (configKey == null || context == null) {
            return null;
        }
        //2.创建查询表
        String region = configKey.getName();
        String attribute = configKey.getValue();
        String selection = "region=? AND attribute=?";
        String[] selectionArgs = {region, attribute};
        //3.从数据库读取
        List<GroupConfig> query = ProviderDao.query2(context,
                GroupConfig.class.getSimpleName(), null, selection, selectionArgs, null,
                GroupConfig.class);
        if (query != null && query.size() != 0) {
            configValue = query.get(0).getValue();
        }
        return configValue;
    }

    /**
     * 删除所有的配置
     *
     * @param context
     */
    public static void clearGroupConfig(Context context) {
        // Only the GroupConfig table is emptied; the per-order voice flags in the IsOrderPlayVoice
        // table are kept.
        String tableName = GroupConfig.class.getSimpleName();
        String whereClause = null;
        String[] whereArgs = null;
        ProviderDao.delete2(context, tableName, whereClause, whereArgs);
    }

    /**
     * 获取报警的百分比参数
     *
     * @param context
     * @return
     */
    public static float getArrivePercent(Context context) {
        float f;
        try {
            // Same fallbacks as getStartPercent: 0.8 when nothing is stored, 0.0 for a null
            // context or any other failure.
            f = Float.valueOf(getConfig(context, ConfigKey.ARRIVERPERCENT));
        } catch (NumberFormatException e) {
            f = 0.8f;
            e.printStackTrace();
        } catch (Throwable throwable) {
            f = 0.0f;
        }
        return f;
    }

    /**
     * 查询表,判断某个收到的一个订单消息是否要语音播报
     *
     * @param context
     * @param orderId
     * @return true：要语音播报  false：不语音播报
     */
    public static boolean isOrderPlayVoice(Context context, String orderId) {
        List<IsOrderPlayVoice> query;
        //1.判断入参是否合法
        if (orderId == null) {
            return false;
        }
        //2.根据orderId查询表
        query = ProviderDao.query2(context,
                IsOrderPlayVoice.class.getSimpleName(), null, "orderId=?",
                new String[]{orderId}, null, IsOrderPlayVoice.class);
        // A missing record means no voice playback; when one order has several records, only the
        // first is used.
        if (query == null || query.size() == 0) {
            return false;
        } else {
            return query.get(0).isPlayVoice();
        }
    }

    /**
     * 删除表中语音播报的标志记录
     *
     * @param context
     * @param orderId
     */
    public static void deleteOrderPlayVoice(Context context, String orderId) {
        //1.判断入参是否合法
        if (orderId == null) {
            return;
        }
        //2.根据orderId删除记录
        ProviderDao.delete2(context,
                IsOrderPlayVoice.class.getSimpleName(), "orderId=?",
                new String[]{orderId});
    }

    /**
     * 更新表中是否要语音播报的标志
     *
     * @param context
     * @param orderId
     * @param isPlayVoice true:要语音播报  false不要语音播报
     */
    public static void saveOrderPlayVoice(Context context, String orderId,
                                          boolean isPlayVoice) {
        //1.判断入参是否合法
        if (orderId == null) {
            return;
        }
        //2.根据orderId查询表
        List<IsOrderPlayVoice> query = ProviderDao.query2(context,
                IsOrderPlayVoice.class.getSimpleName(), null, "orderId=?",
                new String[]{orderId}, null, IsOrderPlayVoice.class);
        IsOrderPlayVoice newOrderPlayVoice = new IsOrderPlayVoice();
        newOrderPlayVoice.setOrderId(orderId);
        newOrderPlayVoice.setIsPlayVoice(isPlayVoice);
        // Keyed on orderId alone: a new row is inserted if none exists, otherwise every row for
        // that order gets the new flag.
        if (query == null || query.size() == 0) {
            ProviderDao.insert2(context, newOrderPlayVoice);
        } else {
            ProviderDao.update2(context, newOrderPlayVoice, "orderId=?",
                    new String[]{orderId});
        }

    }
}
