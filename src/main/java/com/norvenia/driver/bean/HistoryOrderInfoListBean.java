/*
 * Wraps one page of history orders in a list that stays null when nothing sets it.
 */
package com.norvenia.driver.bean;

import java.util.List;

/**
 * 历史订单的一页。
 */
public class HistoryOrderInfoListBean {
    private List<HistoryOrderInfoBean> list;

    public HistoryOrderInfoListBean() {
    }

    public List<HistoryOrderInfoBean> getList() {
        return list;
    }
}
