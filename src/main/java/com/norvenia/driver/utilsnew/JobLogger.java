package com.norvenia.driver.utilsnew;

/**
 * isDebugEnabled always returns true, yet every log method discards its message.
 */
class JobLogger implements c.d.a.a.f.a_2 {

  private static final String TAG = "JOBS";
  final JobManagerSingleton owner;

  JobLogger(JobManagerSingleton owner) {
    this.owner = owner;
  }

  @Override
  public boolean isDebugEnabled() {
    return true;
  }

  @Override
  public void a(String text, Object... args) {

  }

  @Override
  public void a(Throwable t, String text, Object... args) {

  }

  @Override
  public void b(String text, Object... args) {

  }

  @Override
  public void c(String text, Object... args) {

  }
}
