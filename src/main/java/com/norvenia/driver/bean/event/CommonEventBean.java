/*
 * Generic event whose type defaults to 0; the bundle is final and never replaced, so senders add
 * parameters through getBundle.
 */
package com.norvenia.driver.bean.event;

import android.os.Bundle;

/**
 * 通用事件：type 区分用途，参数放在 bundle 中。
 */
public class CommonEventBean {
    private int type;
    private final Bundle bundle = new Bundle();

    public CommonEventBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
