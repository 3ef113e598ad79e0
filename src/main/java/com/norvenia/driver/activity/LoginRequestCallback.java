package com.norvenia.driver.activity;

class LoginRequestCallback extends m.c.a.a.b.c_2 {
    final LoginClickListener listener;

    LoginRequestCallback(LoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    /**
     * Only this method acts, continuing to the activity's login; the a() methods ignore their
     * calls.
     */
    @Override
    public void b() {
        listener.activity.login();
    }

    @Override
    public void a(int stateCode, String state) {
    }
}
