/*
 * When run, passes the context on only if it is non-null, then always forwards a value read from
 * the stored object.
 */
package com.amap.api.col.sln3;

import android.content.Context;

final class Il implements Runnable {
   private Kl b;
   private Context a;

   Il(Kl kl, Context context) {
      this.b = kl;
      this.a = context;
   }

   @Override
   public final void run() {
      if(this.a != null) {
         Cl.c(this.a);
      }

      ql.d(this.b.a.a());
   }
}
