/*
 * Logger for the birbit job queue that discards every message, because all of its logging methods
 * are empty. isDebugEnabled returns true, so debug output is reported as enabled even though
 * nothing is written.
 */
package com.norvenia.driver.service;

class SilentJobLogger implements com.birbit.android.jobqueue.log.CustomLogger {
    private static final String JOBS_TAG = "JOBS";

    final AMAPLocationService locationService;

    SilentJobLogger(AMAPLocationService aMAPLocationService) {
        this.locationService = aMAPLocationService;
    }

    @Override
    public void d(String message, Object... args) {
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
    }

    @Override
    public void e(String message, Object... args) {
    }

    @Override
    public void v(String message, Object... args) {

    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
