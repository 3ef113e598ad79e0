/*
 * Ticks once per second over the countdown list in OrderCache, lowering each entry's second and
 * grab limit counters by one while they are positive. An entry whose second counter has reached
 * zero is removed when its isd is 0, and, when it needs notification, starts GetOrderStateService
 * with its id as orderNum.
 */
package app.order;

import android.content.Context;
import android.content.Intent;

import com.norvenia.driver.bean.event.OrderCountDownEventBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.service.GetOrderStateService;
import com.norvenia.driver.utilsnew.CountdownTimer;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

final class OrderCountdownTimer extends CountdownTimer {
	final Context context;

	OrderCountdownTimer(final long millisInFuture, final long countDownInterval, final Context context) {
		super(millisInFuture, countDownInterval);
		this.context = context;

	}

	@Override
	public void onTick(long millisUntilFinished) {
		//倒计时剩余时间秒数
		try {
			// Removal goes through the iterator so the walk can continue.
			for (final Iterator<CountdownOrderInfo> iterator = OrderCache.getCountdownOrders().iterator(); iterator.hasNext();) {
				final CountdownOrderInfo info = iterator.next();
				int remain = info.getSecond();
				final int graplimit = info.getGrap_limit_time();
				if (graplimit > 0) {
					info.setGrap_limit_time(graplimit - 1);
				}
				if (remain > 0) {
					info.setSecond(remain - 1);
				} else {
					// An entry with non-zero isd stays at zero and, if it needs notification,
					// starts the service again on each tick.
					if (info.getIsd() == 0) {
						iterator.remove();
					}
					if (info.isNeedNotify()) {
						final Intent intent1 = new Intent(context, GetOrderStateService.class);
						intent1.putExtra("orderNum", info.getId());
						context.startService(intent1);
					}
				}
				// Posted once per entry, inside the loop.
				EventBus.getDefault().post(new OrderCountDownEventBean());
			}
		} catch (final Exception ex) {
			// Any exception ends this tick's pass and is only printed.
			ex.printStackTrace();
		}
	}

	@Override
	public void onFinish() {
	}
}
