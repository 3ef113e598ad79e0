/*
 * Logger handed to the job queue. It reports debug logging as enabled, and each of its logging
 * methods has an empty body, so no text is written.
 */
package com.norvenia.driver.utilsnew;

class JobLogger implements com.birbit.android.jobqueue.log.CustomLogger {

  private static final String TAG = "JOBS";
  final JobManagerSingleton owner;

  JobLogger(JobManagerSingleton owner) {
    this.owner = owner;
  }

  @Override
  public boolean isDebugEnabled() {
    // Returning true lets the queue produce debug messages, which reach d.
    return true;
  }

  @Override
  public void d(String text, Object... args) {

  }

  @Override
  public void e(Throwable t, String text, Object... args) {

  }

  @Override
  public void e(String text, Object... args) {

  }

  @Override
  public void v(String text, Object... args) {

  }
}
