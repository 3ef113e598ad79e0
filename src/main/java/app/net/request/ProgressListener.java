package app.net.request;

/**
 * A callback that also reports upload progress as bytes transferred out of total.
 */
public interface ProgressListener<T> extends ResultCallback<T> {
    /**
     * @param transferred 已上传的大小
     * @param total       文件大小
     */
    void onProgress(long transferred, long total);
}
