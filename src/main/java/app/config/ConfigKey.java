/*
 * Names every stored app setting, pairing each constant with a string key. ConfigUtils.getConfig
 * finds a setting's row by matching the constant's name as region and this string as attribute.
 */
package app.config;

/**
 * 系统配置 (新增全局系统配置只需要在这里加一条配置记录就可以了)
 */
public enum ConfigKey {
    DRIVERID("driverid"),
    USERNAME("userName"),
    PASSWORD("passWord"),
    TOKEN("sessionID"),
    VER_CODE("fr"),
    MAC_ADDRESS("macAddress"),
    DEVICE_ID("deviceId"),
    ISMEMORIZE("isMemorize"),
    ISLOGIN("isLogin"),
    ISACT("isAct"),
    AUTOSTART("autoStart"),
    AUTOARRIVE("autoArrive"),
    SERVEINTERVAL("serveInterval"),
    OTHERTIME("otherTime"),
    STARTPERCENT("startPercent"),
    ARRIVERPERCENT("arriverPercent"),
    ORDERID("orderId"),
    HASSERVERORDER("hasServerorder"),
    LASTLOCATIONINFO("lastlocationinfo"),
    RUSHNUMBERINFO("rushNumberInfo"),
    DELIVERYLOCATION("DeliveryLocation"),
    DIFERENCETIME("DiferenceTime"),
    UPLOADPACKAGETIME("uploadPackageTime"),
    CITY("city"),
    LASTUPLOADONEPOINTTIMESTAMP("LastUpLoadOnePointTimestamp"),
    STARTUPUNIQUEID("StartUpUniqueId"),
    NEWINSTALLUNIQUEID("NewInstallUniqueId"),
    GRAP_LIMIT_TIME("grap_limit_time"),    //  抢单时间
    GRAB_ORDER_COUNTDOWN("grab_order_countdown"),  //抢单页面倒计时
    PAY_COUNTDOWN("pay_countdown"),  //支付倒计时
    ORDER_TAGS("order_tags"),  //订单标签：所有标签
    PUSH_TAG("push_tag"),
    BAD_ORDER("bad_order"),
    OPEN_IM("open_im"),
    CUSTOM_SERVICE_NUMBER("customServiceNumber"), //客服电话
    OPEN_BAD_ORDER_LIST_FOR_ASSIGNE_DRIVER("open_bad_order_list_for_assigne_driver");

    /**
     * String key matched against the attribute column when a setting is read.
     */
    String value;

    ConfigKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 获取配置名称
     *
     * @return
     */
    public String getName() {
        // toString is not overridden, so this is the declared constant name, e.g. "TOKEN" for the
        // key "sessionID".
        return toString();
    }

}
