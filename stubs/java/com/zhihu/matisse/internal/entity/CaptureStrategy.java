// Stand-in for Matisse's CaptureStrategy: where a photo taken from the picker is stored (public Pictures or
// the app's own Pictures folder, then the sub-directory) and the FileProvider authority that shares it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
