/*
 * Runnable that opens Login2Activity from WelcomeActivity's context with intent flag 268435456
 * set, then finishes the welcome screen so it does not remain behind the login page.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

import com.norvenia.driver.activity.Login2Activity;

class StartLoginRunnable implements Runnable {
    final WelcomeActivity activity;

    StartLoginRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Intent intent = new Intent(this.activity.context, Login2Activity.class);
        intent.setFlags(268435456);
        this.activity.context.startActivity(intent);
        this.activity.finish();
    }
}
