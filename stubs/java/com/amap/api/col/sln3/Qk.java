// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name: a
// download request (only passed along). No app code runs those files.
package com.amap.api.col.sln3;

class Qk {
}
