package com.norvenia.driver.service;

/**
 * Job logger whose log methods are all empty, so job messages are dropped. It still reports debug
 * as enabled.
 */
class SilentJobLogger implements c.d.a.a.f.a_2 {
    private static final String JOBS_TAG = "JOBS";

    final AMAPLocationService locationService;

    SilentJobLogger(AMAPLocationService aMAPLocationService) {
        this.locationService = aMAPLocationService;
    }

    @Override
    public void a(String message, Object... args) {
    }

    @Override
    public void a(Throwable t, String message, Object... args) {
    }

    @Override
    public void b(String message, Object... args) {
    }

    @Override
    public void c(String message, Object... args) {

    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
