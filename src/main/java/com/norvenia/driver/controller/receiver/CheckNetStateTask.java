/*
 * Runnable that, when run, has a new JpushCache upload its pending data using the stored context;
 * any exception is printed and swallowed, so it never propagates to the running thread.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;

import app.util.JpushCache;

class CheckNetStateTask implements Runnable {
    final CheckNetStateUploadFile uploadFile;
    final Context context;

    CheckNetStateTask(CheckNetStateUploadFile uploadFile, Context context) {
        this.uploadFile = uploadFile;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            new JpushCache().uploadPending(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
