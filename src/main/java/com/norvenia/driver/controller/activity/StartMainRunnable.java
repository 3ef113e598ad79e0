/*
 * Runnable that starts MainActivity from the welcome activity's context, with the same intent flag
 * as StartLoginRunnable, and then finishes WelcomeActivity.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

class StartMainRunnable implements Runnable {
    final WelcomeActivity activity;

    StartMainRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        intent.setFlags(268435456);
        this.activity.context.startActivity(intent);
        this.activity.finish();
    }
}
