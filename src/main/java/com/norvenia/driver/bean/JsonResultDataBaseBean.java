package com.norvenia.driver.bean;

/**
 * 接口返回的通用外层：code、msg 和业务数据 data。
 * Gson builds it through the TypeToken classes in app.driver.request, so it keeps a no-arg constructor.
 */
public class JsonResultDataBaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public JsonResultDataBaseBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JsonResultDataBaseBean{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
