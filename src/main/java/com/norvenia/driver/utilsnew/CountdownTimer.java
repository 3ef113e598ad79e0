package com.norvenia.driver.utilsnew;

import android.os.CountDownTimer;

/**
 * 倒计时：每隔 countDownInterval 毫秒调用 onTick，到时调用 onFinish（start 开始，cancel 停止）。
 */
public abstract class CountdownTimer extends CountDownTimer {

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
