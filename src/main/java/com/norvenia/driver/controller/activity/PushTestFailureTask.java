/*
 * Runnable that reports a failed test push with a short toast and writes false to the isOver
 * preference, using commit so the write finishes synchronously.
 */
package com.norvenia.driver.controller.activity;

import android.widget.Toast;

class PushTestFailureTask implements Runnable {
    final SystemCheckoutActivity.ResetTask task;

    PushTestFailureTask(SystemCheckoutActivity.ResetTask resetTask) {
        this.task = resetTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.activity.context, "测试推送失败", 0).show();
        this.task.activity.prefs.edit().putBoolean("isOver", false).commit();
    }
}
