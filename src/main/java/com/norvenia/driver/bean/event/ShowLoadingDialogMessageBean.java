/*
 * Carries an int flag, a loading prompt string and a Bundle of extra data, all set in the
 * constructor and read back through getters, with no setters.
 */
package com.norvenia.driver.bean.event;

import android.os.Bundle;

public class ShowLoadingDialogMessageBean {
    private String loadingPrompt;
    private Bundle extraData;
    private int interfaceFlag;

    public ShowLoadingDialogMessageBean(int interfaceFlag, String loadingPrompt, Bundle extraData) {
        this.interfaceFlag = interfaceFlag;
        this.loadingPrompt = loadingPrompt;
        this.extraData = extraData;
    }

    public Bundle getExtraData() {
        return extraData;
    }

    public int getInterfaceFlag() {
        return interfaceFlag;
    }

    public String getLoadingPrompt() {
        return loadingPrompt;
    }

    /**
     * Named value 1 for interfaceFlag, matching the constant of the same name and value in
     * DismissLoadingDialogMessageBean.
     */
    public static final int FLAG_OrderFlowDetailsActivity = 1;

}
