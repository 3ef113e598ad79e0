/*
 * Holds the list of appeal reasons, each a ReasonItem pairing an int key with a string value;
 * reasons stays null when nothing sets it.
 */
package com.norvenia.driver.bean;

import java.util.List;

/**
 * 取消订单申诉的原因列表。Field names are the JSON keys.
 */
public class OrderAppealReasonsBean {
    private List<ReasonItem> reasons;

    public OrderAppealReasonsBean() {
    }

    public List<ReasonItem> getReasons() {
        return reasons;
    }

    public static class ReasonItem {
        /**
         * key defaults to 0 when absent, so a missing key cannot be told apart from a real 0.
         */
        private int key;
        private String value;

        public ReasonItem() {
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
