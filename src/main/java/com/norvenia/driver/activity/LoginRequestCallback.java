package com.norvenia.driver.activity;

class LoginRequestCallback extends upgrade.lib.core.RequestCallback {
    final LoginClickListener listener;

    LoginRequestCallback(LoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    /**
     * This method and onError act, continuing to the activity's login; onStart ignores its
     * calls.
     */
    @Override
    public void onNoUpdate() {
        listener.activity.login();
    }

    @Override
    public void onError(int stateCode, String state) {
        listener.activity.login();
    }
}
