// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name: a
// downloaded entry, the file it arrived in and whether it was processed.
package com.amap.api.col.sln3;

import java.io.File;

class sk {
    File file;
    boolean processed;
}
