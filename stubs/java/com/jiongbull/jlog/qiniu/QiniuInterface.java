// Stand-in for JLog's qiniu.QiniuInterface: the app supplies the upload token for log files.
package com.jiongbull.jlog.qiniu;

public interface QiniuInterface {
    String getToken();
}
