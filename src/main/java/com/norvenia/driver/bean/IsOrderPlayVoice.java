/*
 * ActiveAndroid Model mapped to table IsOrderPlayVoice with columns orderId and isPlayVoice; the
 * class has setters for both but a getter only for the flag.
 */
package com.norvenia.driver.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 订单是否需要语音播报的标志（按订单号保存）
 */
@Table(name = "IsOrderPlayVoice")
public class IsOrderPlayVoice extends Model {
    @Column(name = "orderId")
    private String orderId;
    @Column(name = "isPlayVoice")
    private boolean isPlayVoice;

    public IsOrderPlayVoice() {
    }

    public boolean isPlayVoice() {
        return isPlayVoice;
    }

    public void setIsPlayVoice(boolean isPlayVoice) {
        this.isPlayVoice = isPlayVoice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
