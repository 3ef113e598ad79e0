/*
 * Callback for the end of an upload: whether it succeeded, a code and a message.
 */
package net.zallario.callback;

/**
 * 上传结果
 */
public interface ResultListener {
    void result(boolean success, int code, String message);
}
