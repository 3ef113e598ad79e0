// Stand-in helper for the JMessage SDK: hands a call's status to its callback.
package cn.jpush.im.android.api;

import cn.jpush.im.api.BasicCallback;

final class LoginAnswer implements Runnable {
    final BasicCallback callback;
    final int status;
    final String message;

    LoginAnswer(BasicCallback callback, int status, String message) {
        this.callback = callback;
        this.status = status;
        this.message = message;
    }

    @Override
    public void run() {
        callback.gotResult(status, message);
    }
}
