/*
 * Runnable that expires one dismissed order and checks reminder times, then reschedules itself on
 * the same Handler every two seconds without end.
 */
package app.order;

import android.content.Context;
import android.os.Handler;

//refresh
final class PeriodicRefresher implements Runnable{
	final Context context;
	final Handler handler;

	PeriodicRefresher(final Context context, final Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		OrderCache.removeExpiredDismissed(context);
		OrderCache.checkServiceTimes(context);
		handler.postDelayed(this, 2000);
	}
}
