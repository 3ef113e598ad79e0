// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name: it
// holds the source (field a) whose name the finishing step reports.
package com.amap.api.col.sln3;

final class Kl {
    final Source a;

    Kl(Source a) {
        this.a = a;
    }

    static final class Source {
        private final String name;

        Source(String name) {
            this.name = name;
        }

        String a() {
            return name;
        }
    }
}
