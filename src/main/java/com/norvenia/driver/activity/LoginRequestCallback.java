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
     * Only this method acts, continuing to the activity's login; onStart and onError ignore their
     * calls.
     */
    @Override
    public void onNoUpdate() {
        listener.activity.login();
    }

    @Override
    public void onError(int stateCode, String state) {
    }
}
