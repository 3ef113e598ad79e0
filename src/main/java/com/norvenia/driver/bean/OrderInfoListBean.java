/*
 * Wraps one page of orders; getList returns the stored list as is, possibly null.
 */
package com.norvenia.driver.bean;

import java.util.List;

/**
 * 订单列表的一页。
 */
public class OrderInfoListBean {
    private List<OrderInfoBean> list;

    public OrderInfoListBean() {
    }

    public List<OrderInfoBean> getList() {
        return list;
    }
}
