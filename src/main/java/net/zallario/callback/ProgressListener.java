/*
 * Callback for upload progress, reporting the bytes sent so far against the total byte count.
 */
package net.zallario.callback;

/**
 * 上传进度（已上传字节数和总字节数）
 */
public interface ProgressListener {
    void onProgress(long current, long total);
}
