// Stand-in for the JMessage SDK's BasicCallback: how a call ended (status 0 is success).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
