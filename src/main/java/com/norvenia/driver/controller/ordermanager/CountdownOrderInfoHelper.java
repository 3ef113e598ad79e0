/*
 * Static state changes for a countdown order's clicked, response and reason fields. markGrabbed
 * and finishWithReason act only on an order that is not yet clicked, and both set clicked;
 * setResponseReason acts only on a clicked order whose response flag is still false. So the first
 * of markGrabbed or finishWithReason wins, and at most one response reason follows a grab.
 */
package com.norvenia.driver.controller.ordermanager;

public class CountdownOrderInfoHelper {
	// 抢单后增加的倒计时秒数
	private static final int GRAB_PENALTY_SECONDS = 60;

	/**
	 * 
	* @Title: markGrabbed 
	* @Description: 处理抢单
	* @param countdownOrderInfo
	 */
	public static void markGrabbed(CountdownOrderInfo countdownOrderInfo) {
		// 如果已点击，则忽略
		if (countdownOrderInfo.isClicked()) {
			// Returning on a clicked order keeps the 60-second extension from being added twice;
			// for example, 30 seconds becomes 90 only on the first grab.
			return;
		}
		
		// 增加倒计时秒数
		countdownOrderInfo.setSecond(countdownOrderInfo.getSecond() + GRAB_PENALTY_SECONDS);
		
		// 设置订单对象的点击标志
		countdownOrderInfo.setReason("已抢单");
		countdownOrderInfo.setClicked(true);
		// Response stays false after a grab so that setResponseReason can later store the
		// outcome's reason.
		countdownOrderInfo.setResponse(false);
	}
	
	/**
	 * 抢单失败
	 *
	 * @param countdownOrderInfo
	 */
	public static void markGrabFailed(CountdownOrderInfo countdownOrderInfo) {
		finishWithReason(countdownOrderInfo, "抢单失败");
	}
	
	/**
	 * 订单被抢走
	 *
	 * @param countdownOrderInfo
	 */
	public static void markSnatchedByOthers(CountdownOrderInfo countdownOrderInfo) {
		finishWithReason(countdownOrderInfo, "订单已被抢走");
	}
	
	/**
	 * 以指定原因结束抢单，并标记为已点击、已响应
	 * @param countdownOrderInfo
	 */
	public static void finishWithReason(CountdownOrderInfo countdownOrderInfo, String reason) {
		// 如果已点击，则忽略
		if (countdownOrderInfo.isClicked()) {
			return;
		}
		
		countdownOrderInfo.setReason(reason);
		countdownOrderInfo.setClicked(true);
		// The response flag is set at once, so setResponseReason will not overwrite this reason.
		countdownOrderInfo.setResponse(true);
	}
	
	/**
	 * 已点击但尚未响应时，设置响应原因
	 *
	 * @param countdownOrderInfo
	 */
	public static void setResponseReason(CountdownOrderInfo countdownOrderInfo, String responseReason) {
		if (!countdownOrderInfo.isClicked()) {
			return;
		}
		
		if (countdownOrderInfo.isResponse()) {
			return;
		}
		
		countdownOrderInfo.setReason(responseReason);
		countdownOrderInfo.setResponse(true);
	}
}
