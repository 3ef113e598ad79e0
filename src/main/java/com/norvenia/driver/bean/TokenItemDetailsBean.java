/*
 * Holds one detail record as nine String fields, each null until set, with plain getters and
 * setters and no parsing or checks.
 */
package com.norvenia.driver.bean;

/**
 * 钱包里扭力币具体明细的bean类
 */
public class TokenItemDetailsBean {
    /**
     * 流水id
     */
    private String id;
    /**
     * 子id
     */
    private String did;
    /**
     * 类型
     */
    private String type;
    /**
     * 数值
     */
    private String niub;
    /**
     * 操作类型
     */
    private String op_type;
    /**
     * 来源
     */
    private String source;
    /**
     * 订单id
     */
    private String order_id;
    /**
     * 描述
     */
    private String describe;
    /**
     * 创建时间
     */
    private String create_time;

    /**
     * Returns the creation time as the raw text given to the setter; sorting or date arithmetic
     * requires the caller to parse it.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDid() {
        return did;
    }

    public String getId() {
        return id;
    }

    /**
     * The amount is text, so callers must parse it before any arithmetic; a null or non-numeric
     * value makes Float.parseFloat throw.
     */
    public String getNiub() {
        return niub;
    }

    public String getOp_type() {
        return op_type;
    }

    /**
     * The order id is text and stays null when the entry was built without one; nothing here
     * supplies a default.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNiub(String niub) {
        this.niub = niub;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }
}
