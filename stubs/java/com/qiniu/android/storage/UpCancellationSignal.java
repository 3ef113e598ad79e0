// Stand-in for the Qiniu SDK's UpCancellationSignal: asked while an upload is sent.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
