/*
 * Runnable that carries a context, two objects and two strings into two static calls, made in
 * order when it runs.
 */
package com.amap.api.col.sln3;

import android.content.Context;

final class ll implements Runnable {
   final Context a;
   final Qk b;
   final sk c;
   final String d;
   final String e;

   ll(Context context, Qk downloadRequest, sk downloadEntry, String filePath, String fileName) {
      this.a = context;
      this.b = downloadRequest;
      this.c = downloadEntry;
      this.d = filePath;
      this.e = fileName;
   }

   @Override
   public final void run() {
      try {
         dl.a(this.a, this.b, this.c, this.d, this.e);
         // Runs only if the first call returned normally; any Throwable from either call goes,
         // with two fixed strings, to another static call and never escapes run.
         dl.a(this.a, this.c);
      } catch (Throwable t) {
         Ek.a(t, "dDownLoad", "processDownloadedFile()");
      }
   }
}
