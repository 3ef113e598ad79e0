// Stand-in for the Qiniu SDK's UpProgressHandler: the share of an upload sent so far (0 to 1),
// reported on the main looper.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
