/*
 * Holds the order lists as static shared state: current, reserved, dismissed and other orders, a
 * per-order map of running OrderStateContext objects, a countdown list, and the push UUIDs already
 * accepted. refreshOrders rebuilds currentOrders from the dismissed orders plus new server data,
 * sorts it by trans time, and starts location tracking and a state context for the first serving
 * order. startRefreshing starts PeriodicRefresher and OrderCountdownTimer, which call back into
 * removeExpiredDismissed, checkServiceTimes and getCountdownOrders. The synchronized methods share
 * the class lock.
 */
package app.order;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.config.ConfigUtils;
import app.order.state.OrderStateContext;
import app.util.AppLog;
import app.util.VoicePlayer;

import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.OrderInfoPushBean;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.bean.event.ReflashCurrentOrderListEventBean;
import com.norvenia.driver.bean.event.UpdateCurrentOrderFragmentOrderInfoMessageBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.service.AMAPLocationService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class OrderCache {
	/**
	 * Seconds a dismissed order is kept; compared against getDismissStartTimestamp using now in
	 * seconds, so that timestamp is in epoch seconds.
	 */
	private static final int DISMISS_TIMEOUT_SECONDS = 30;

	private static final String TAG = "Cache";
	/**
	 * Read by isEnabled and written by setEnabled; no other method here reads it.
	 */
	private static AtomicBoolean enabled = new AtomicBoolean(true);
	/**
	 * Orders added through addDismissedOrder, at most one per order number; refreshOrders puts
	 * them into currentOrders ahead of the sort.
	 */
	private static ArrayList<OrderInfoBean> dismissedOrders = new ArrayList<>();
	/**
	 * Rebuilt in place by refreshOrders, which returns this same list, so references handed out
	 * earlier see later rebuilds.
	 */
	private static ArrayList<OrderInfoBean> currentOrders = new ArrayList<>();
	/**
	 * Replaced wholesale only when refreshOrders runs with orderType 5.
	 */
	private static ArrayList<OrderInfoBean> reservedOrders = new ArrayList<>();
	/**
	 * Appended after reservedOrders on orderType 5 refreshes.
	 */
	private static ArrayList<OrderInfoBean> otherOrders = new ArrayList<>();
	//正在服务的订单, 用于定位
	private static HashMap<String, OrderStateContext> grabbers = new HashMap<>();

	/**
	 * Server orders without the dismissed ones; removeExpiredDismissed replays a copy of it
	 * through refreshOrders so an expired dismissal drops out and the rest stay.
	 */
	private static List<OrderInfoBean> allOrders = new ArrayList<>();

	//以下用于倒计时订单的缓存
	private static LinkedList<CountdownOrderInfo> countdownOrders = new LinkedList<>();
	/**
	 * Ids added by the last syncCountdownOrders, so the next sync removes exactly those and keeps
	 * entries added by addCountdownOrder.
	 */
	private static HashMap<String, CountdownOrderInfo> countdownOrderMap = new HashMap<>();

	/**
	 * Push UUIDs already accepted by shouldProcessPush; only the keys are checked.
	 */
	private static ConcurrentHashMap<String, String> uuidMarks = new ConcurrentHashMap<>();

	/**
	 * Removes at most one expired dismissal per call and then stops, because the refresh rebuilds
	 * the lists; later ones go on following two-second runs. Example: dismissed at 1000 and now
	 * 1031 gives 31 > 30, so it is removed; at 1030 it stays.
	 */
	static void removeExpiredDismissed(final Context context) {
		for (final Iterator<OrderInfoBean> iterator = dismissedOrders.iterator(); iterator.hasNext();) {
			final OrderInfoBean order = iterator.next();
			final long timestamp = order.getDismissStartTimestamp();
			final long now = System.currentTimeMillis() / 1000;
			if (now - timestamp > DISMISS_TIMEOUT_SECONDS) {
				iterator.remove();
				// A copy is needed because refreshOrders clears allOrders before adding the list;
				// passing allOrders itself would add nothing.
				refreshOrders(context, 0, new ArrayList<>(allOrders));
				EventBus.getDefault().post(new ReflashCurrentOrderListEventBean());
				break;
			}
		}
	}

	/**
	 * Plays a voice reminder once per order when its trans time is close: within 3 hours for order
	 * type 5 with car type "20", 2 hours for other type 5 orders, 1 hour for the rest.
	 */
	static void checkServiceTimes(final Context context) {
		for (final OrderInfoBean orderInfoBean : currentOrders) {
			// Orders with serve type 200 or order flag above 3000 get no reminder.
			if (orderInfoBean.getServeType() == 200 || orderInfoBean.getOrderFlag() > 3000) {
				continue;
			}
			if(orderInfoBean.getOrderType() == 5) {
				// Car type is compared as a string, so it must be non-null here.
				if(orderInfoBean.getCarType().equals("20")){
					// Example: trans time 20000 and now 10000 leave 10000 seconds, under 10800, so
					// the reminder plays.
					long remainTime = orderInfoBean.getTransTime() - System.currentTimeMillis() / 1000;
					// A trans time of 0 or less never triggers; a past time gives a negative
					// remainder and still triggers once.
					if(orderInfoBean.getTransTime()>0 && remainTime<10800) {
						//离发车时间小于10800秒（3小时）,语音提示
						try {
							// The saved per-order flag keeps the reminder from repeating on the
							// next two-second pass.
							if (!ConfigUtils.isOrderPlayVoice(context, orderInfoBean.getOrderId())) {
								VoicePlayer.getInstance(context).speak("您有一个订单距离服务时间不足3小时，请注意查看");
								ConfigUtils.saveOrderPlayVoice(context, orderInfoBean.getOrderId(), true);
							}
						} catch (Exception ex) {
							// A failing voice or settings call is logged and the loop goes on to
							// the next order.
							AppLog.warnQuiet(TAG, ex.toString());
						}
					}

				} else {
					long remainTime = orderInfoBean.getTransTime() - System.currentTimeMillis() / 1000;
					if(orderInfoBean.getTransTime()>0 && remainTime<7200) {
						//离发车时间小于7200秒（2小时）,语音提示
						try {
							if (!ConfigUtils.isOrderPlayVoice(context, orderInfoBean.getOrderId())) {
								VoicePlayer.getInstance(context).speak("您有一个订单距离服务时间不足2小时，请注意查看");
								ConfigUtils.saveOrderPlayVoice(context, orderInfoBean.getOrderId(), true);
							}
						} catch (Exception ex) {
							AppLog.warnQuiet(TAG, ex.toString());
						}
					}
				}
			} else {
				// Same check as above with a 3600-second window.
				long remainTime = orderInfoBean.getTransTime() - System.currentTimeMillis() / 1000;
				if(orderInfoBean.getTransTime()>0 && remainTime<3600) {
					//离发车时间小于3600秒（1小时）,语音提示
					try {
						if (!ConfigUtils.isOrderPlayVoice(context, orderInfoBean.getOrderId())) {
							VoicePlayer.getInstance(context).speak("您有一个订单距离发车时间不足一小时,请注意时间");
							ConfigUtils.saveOrderPlayVoice(context, orderInfoBean.getOrderId(), true);
						}
					} catch (Exception ex) {
						AppLog.warnQuiet(TAG, ex.toString());
					}
				}
			}
		}
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
	 * one; each call starts another refresher and another timer.
	 */
	public static void startRefreshing(final Context context) {
		final Handler h = new Handler();
		h.postDelayed(new PeriodicRefresher(context, h), 1000);

		//启动倒计时
		startCountdown(context);
	}

	private static void startCountdown(final Context context) {
		// The one-second interval matches OrderCountdownTimer lowering each counter by one per
		// tick.
		new OrderCountdownTimer(System.currentTimeMillis(), 1000, context).start();
	}

	/**
	 * Stops and forgets the context for this order; unknown ids are ignored.
	 */
	public synchronized static void stopGrabber(final String orderID) {
		if (grabbers.get(orderID) != null) {
			grabbers.get(orderID).stop();
			grabbers.remove(orderID);
		}
	}

	/**
	 * Keyed by the context's order id, so a second context for the same order replaces the first
	 * in the map without stop being called on it.
	 */
	public synchronized static void putGrabber(final OrderStateContext grabber) {
		grabbers.put(grabber.getOrderInfo().getOrderId(), grabber);
	}

	public synchronized static OrderStateContext getGrabber(final String orderID) {
		return grabbers.get(orderID);
	}

	/**
	 * Replaces the first current order with the same id by the server copy and passes it to that
	 * order's state context, if any; ids not in currentOrders are ignored.
	 */
	public static void updateOrder(final OrderInfoBean serverOrder) {
		if (currentOrders != null && !currentOrders.isEmpty()) {
			for (int i = 0; i < currentOrders.size(); i++) {
				final OrderInfoBean order = currentOrders.get(i);
				if (order.getOrderId().equals(serverOrder.getOrderId())) {
					currentOrders.set(i, serverOrder);
					if (grabbers.get(order.getOrderId()) != null) {
						grabbers.get(order.getOrderId()).renewOrder(serverOrder);
					}
					// Index i now holds serverOrder, so these reads come from the new copy; the
					// event is posted only for a positive order flag and a non-negative arrive
					// count.
					if (currentOrders.get(i) != null) {
						final int orderFlag = currentOrders.get(i).getOrderFlag();
						final int num = currentOrders.get(i).getArriveCount();
						if (orderFlag > 0 && num >= 0) {
							EventBus.getDefault().post(new UpdateCurrentOrderFragmentOrderInfoMessageBean(currentOrders.get(i).getOrderId(), orderFlag, num));
						}
					}
					return;
				}
			}
		}
	}

	/**
	 * containsUuid checks only the key, not the stored value.
	 */
	private static void markUuid(final String uuid) {
		uuidMarks.put(uuid, "a");
	}

	/**
	 * currentOrders becomes the dismissed orders plus either the given list (type 0) or reserved
	 * and other orders (type 5), sorted by trans time ascending. Contexts for the old list are
	 * stopped first; then only the first serving order gets a new context and location tracking,
	 * and the method returns early. A null list changes nothing.
	 */
	public synchronized static List<OrderInfoBean> refreshOrders(final Context context, final int orderType, final List<OrderInfoBean> list) {
		if (list != null) {
			List<OrderInfoBean> old = null;
			// Only 0 and 5 set old, and the loop below needs it non-null, so callers pass one of
			// those two types.
			switch (orderType) {
				case 0:
					old = currentOrders;
					break;
				case 5:
					old = reservedOrders;
					break;
			}

			// Stopped before the lists are cleared, while the old ids are still at hand.
			for (final OrderInfoBean order : old) {
				stopGrabber(order.getOrderId());
			}

			if (orderType == 5) {
				reservedOrders.clear();
				reservedOrders.addAll(list);
			}

			currentOrders.clear();
			allOrders.clear();
			// Dismissed orders stay in currentOrders, though not in allOrders, until they expire.
			currentOrders.addAll(dismissedOrders);

			if (orderType == 0) {
				currentOrders.addAll(list);
				allOrders.addAll(list);
			} else {
				currentOrders.addAll(reservedOrders);
				currentOrders.addAll(otherOrders);
				allOrders.addAll(reservedOrders);
				allOrders.addAll(otherOrders);
			}

			// Collections.sort is stable, so orders with equal trans times keep their relative
			// order.
			Collections.sort(currentOrders, new TransTimeComparator());

			// Example: serving orders at trans times 500 and 900 give a context and tracking only
			// to the one at 500.
			for (final OrderInfoBean order : currentOrders) {
				if (order.isServingOrder()) {
					AMAPLocationService.startLocationForOrder(context, order.getOrderId());
					final OrderStateContext ctx = new OrderStateContext(context.getApplicationContext(), order, false);
					putGrabber(ctx);
					return currentOrders;
				}
			}

			// Reached only when no current order is serving.
			AMAPLocationService.stopLocationForOrder(context, "ALL");
		}
		return currentOrders;
	}

	/**
	 * Linear search that also covers dismissed orders still in currentOrders; null or empty input
	 * returns null without scanning.
	 */
	public static OrderInfoBean findOrderByNum(final String orderNum) {
		if (!TextUtils.isEmpty(orderNum)) {
			for (final OrderInfoBean o : currentOrders) {
				if (o.getOrderNum().equals(orderNum)) {
					return o;
				}
			}
		}
		return null;
	}

	private static boolean containsUuid(final String uuid) {
		return uuidMarks.containsKey(uuid);
	}

	public static boolean isEnabled() {
		return enabled.get();
	}

	/**
	 * Returns the live list, not a copy; OrderCountdownTimer removes entries through its iterator.
	 */
	public static List<CountdownOrderInfo> getCountdownOrders() {
		return countdownOrders;
	}

	/**
	 * Appends an entry for a pushed order unless one with the same id is already listed, so
	 * repeated pushes add nothing.
	 */
	public synchronized static void addCountdownOrder(final Context context, final OrderInfoPushBean orderPush) {
		for (final CountdownOrderInfo countdown : countdownOrders) {
			if (countdown.getId().equals(orderPush.getId())) {
				return;
			}
		}
		countdownOrders.add(new CountdownOrderInfo(context, orderPush));
	}

	/**
	 * Requires non-null deliver list and bill info on each order; lat/lng, kilometer and car type
	 * are parsed from strings, so a non-numeric value throws NumberFormatException after earlier
	 * entries were already added.
	 */
	public synchronized static void syncCountdownOrders(final List<OrderInfoBean> list) {
		//先移除上次同步加入的订单, 再把列表中的订单加到倒计时链表头部
		if (!countdownOrderMap.isEmpty()) {
			final Iterator<CountdownOrderInfo> iterator = countdownOrders.iterator();
			while (iterator.hasNext()) {
				final OrderInfoPushBean cachedOne = iterator.next();
				if (countdownOrderMap.get(cachedOne.getId()) != null) {
					iterator.remove();
				}
			}
			countdownOrderMap.clear();
		}

		// Walking from the end and adding each at the head keeps list order at the front: [A, B]
		// adds B then A, giving A, B, then older entries.
		for (int i = list.size() - 1; i >= 0; i--) {
			final OrderInfoBean orderInfo = list.get(i);
			final CountdownOrderInfo order = new CountdownOrderInfo();
			order.setId(orderInfo.getOrderId());
			order.setT(orderInfo.getOrderType());
			order.setMdn(orderInfo.getDeliver().size());
			order.setP(orderInfo.getBill_info().getBillMoney());
			order.setNb(orderInfo.getValueNb());
			order.setFda(orderInfo.getPickupAddressList());
			order.setMda(orderInfo.getLastDeliverAddressList());
			order.setFp(Arrays.asList(Double.parseDouble(orderInfo.getPickupAddressLat()), Double.parseDouble(orderInfo.getPickupAddressLng())));
			final ArrayList<ArrayList<Double>> mp = new ArrayList<>();
			for (final DeliverInfo deliver : orderInfo.getDeliver()) {
				mp.add(new ArrayList<>(Arrays.asList(Double.parseDouble(deliver.getDeliverAddressLat()), Double.parseDouble(deliver.getDeliverAddressLng()))));
			}
			order.setMp(mp);
			order.setRk(orderInfo.getRemark());
			order.setOt(orderInfo.getTransTime());
			if (orderInfo.getTags() != null && orderInfo.getTags().length > 0) {
				order.setTag(new TagList(orderInfo));
			}
			order.setPa(orderInfo.getBill_info().getPricestr());
			order.setTip(orderInfo.getBill_info().getBillTip());
			order.setFn(orderInfo.getFloor());
			order.setSt(orderInfo.getServeType());
			order.setKm(Float.parseFloat(orderInfo.getKilometer()));
			order.setSm(orderInfo.getBill_info().getBillSubsidy());
			order.setIv(orderInfo.getUserIsVipLevel());
			order.setIc(orderInfo.getUserIsFavoite());
			order.setCt(Integer.parseInt(orderInfo.getCarType()));
			order.setHp1(orderInfo.getBill_info().getBillBase());
			// isd is 1 only for order flag 2600 or 2800; OrderCountdownTimer removes only entries
			// with isd 0 once their counter reaches zero.
			order.setIsd((orderInfo.getOrderFlag() == 2600) || (orderInfo.getOrderFlag() == 2800) ? 1 : 0);
			// Start stairs, then the stairs of the last deliver entry, or 0 when there is none.
			order.setStn(new int[]{
				orderInfo.getStart_stairs_num(),
				orderInfo.getDeliver() == null || orderInfo.getDeliver().isEmpty() ?
				0 : orderInfo.getDeliver().get(orderInfo.getDeliver().size() - 1).getStairs_num()
			});
			countdownOrders.addFirst(order);
			// Recorded so the next sync removes this entry.
			countdownOrderMap.put(order.getId(), order);
		}
	}

	/**
	 * Null for an empty id or no match; otherwise the first entry with that id.
	 */
	public static CountdownOrderInfo findCountdownOrder(final String orderID) {
		if (TextUtils.isEmpty(orderID)) {
			return null;
		}
		for (final CountdownOrderInfo order : countdownOrders) {
			if (order.getId().equals(orderID)) {
				return order;
			}
		}
		return null;
	}

	/**
	 * Adds the order once per order number and removes every entry with that number from
	 * allOrders, so a refresh replaying allOrders lists it only once, through dismissedOrders;
	 * currentOrders is left as it is.
	 */
	public synchronized static void addDismissedOrder(final OrderInfoBean order) {
		if (order == null) {
			return;
		}
		for (final OrderInfoBean old : dismissedOrders) {
			if (old.getOrderNum().equals(order.getOrderNum())) {
				return;
			}
		}
		dismissedOrders.add(order);

		for (final Iterator<OrderInfoBean> iterator = allOrders.iterator(); iterator.hasNext();) {
			final OrderInfoBean oldOrder = iterator.next();
			if (oldOrder.getOrderNum().equals(order.getOrderNum())) {
				iterator.remove();
			}
		}
	}

	/**
	 * True only the first time a UUID is seen, so one push arriving from two sources is handled
	 * once; null info or an empty UUID gives false. Check and mark run under the class lock, so
	 * two concurrent callers cannot both get true; source is used only in the log line.
	 */
	public static synchronized boolean shouldProcessPush(final PushInfo pushInfo, final String source) {
		if (pushInfo == null || TextUtils.isEmpty(pushInfo.getUuid())) {
			return false;
		}

		if (containsUuid(pushInfo.getUuid())) {
			Log.d("Orwin", "false:" + source + ":" + pushInfo.getAction() + ":" + pushInfo.getOrderNum() + ":" + pushInfo.getUuid());
			return false;
		}

		Log.d("Orwin", "true:" + source + ":" + pushInfo.getAction() + ":" + pushInfo.getOrderNum() + ":" + pushInfo.getUuid());
		markUuid(pushInfo.getUuid());
		return true;
	}

	public static void setEnabled(final boolean v) {
		enabled.set(v);
	}
}
