/*
 * Read-only reply of a pay status query; with no setters, both getters return null unless the
 * fields were filled.
 */
package com.norvenia.driver.bean;



/**
 * 扫码支付结果查询：payStatus 为 SUCCESS 时已支付，否则 errCodeDes 为原因。
 */
public class PayResultBean {
    private String payStatus;
    private String errCodeDes;

    public PayResultBean() {
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }
}
