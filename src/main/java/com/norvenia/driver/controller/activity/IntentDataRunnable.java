/*
 * Defers handling of the redirect activity's launch data: when run, it passes the current Intent's
 * data URI to handleIncomingUri.
 */
package com.norvenia.driver.controller.activity;

class IntentDataRunnable implements Runnable {
   final PageRedirectActivity activity;

   IntentDataRunnable(PageRedirectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.handleIncomingUri(this.activity.getIntent().getData());
   }
}
