package com.norvenia.driver.utilsnew;

/**
 * PreferenceStore 的键
 */
public enum PrefKey {
    /**
     * 服务器下发的分组配置（ConfigModelBean）
     */
    GROUBLE_CONFIG,
    /**
     * 是否已同意隐私协议（Boolean）
     */
    HAS_AGREE_PRIVACY_AGREEMENT,
    /**
     * 已提示过转派的订单号（HashMap，订单号 -> true）
     */
    ORDER_ID_CHANGED
}
