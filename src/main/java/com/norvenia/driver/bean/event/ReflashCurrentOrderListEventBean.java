package com.norvenia.driver.bean.event;

/**
 * 刷新当前订单列表
 */
public class ReflashCurrentOrderListEventBean {
}
