/*
 * Holds an int flag and a Bundle of extra data, both set in the constructor and returned by
 * getters, with no setters.
 */
package com.norvenia.driver.bean.event;

import android.os.Bundle;

public class DismissLoadingDialogMessageBean {
    private Bundle extraData;
    private int interfaceFlag;

    public DismissLoadingDialogMessageBean(int interfaceFlag, Bundle extraData) {
        this.interfaceFlag = interfaceFlag;
        this.extraData = extraData;

    }

    public Bundle getExtraData() {
        return extraData;
    }

    public int getInterfaceFlag() {
        return interfaceFlag;
    }

    /**
     * Named value 1 for interfaceFlag; the same name and value are declared in
     * ShowLoadingDialogMessageBean.
     */
    public static final int FLAG_OrderFlowDetailsActivity = 1;

}
