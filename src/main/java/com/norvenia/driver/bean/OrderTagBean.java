package com.norvenia.driver.bean;

/**
 * 订单标签（配置下发），type 为 1 时高亮显示。Field names are the JSON keys.
 */
public class OrderTagBean {
    private Integer id;
    private String name;
    private int type;

    public OrderTagBean() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
