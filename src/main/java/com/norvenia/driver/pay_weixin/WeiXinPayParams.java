/*
 * Static slots written by WeiXinPayPlugin.requestPermissions and read by its attach method.
 */
package com.norvenia.driver.pay_weixin;

public class WeiXinPayParams {
    public static String appId;
    public static String partnerId;
    public static String prepayId;
    public static String configJson;
}
