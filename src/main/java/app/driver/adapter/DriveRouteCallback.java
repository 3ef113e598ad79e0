/*
 * Receives driving route search results for one order and writes the chosen path's duration and
 * distance back onto that order. The bus, ride and walk callbacks do nothing.
 */
package app.driver.adapter;

import app.util.AppLog;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.norvenia.driver.bean.OrderInfoPushBean;

import app.push.RouteChecker;

class DriveRouteCallback implements RouteSearch.OnRouteSearchListener {

	final GrabOrderAdapter owner;

	final OrderInfoPushBean order;

	DriveRouteCallback(GrabOrderAdapter owner, OrderInfoPushBean order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

		// Only a non-null result with code 1000 goes on; anything else is logged and leaves the
		// order untouched.
		if (null == result || errorCode != 1000) {
			AppLog.debug(GrabOrderAdapter.class.getSimpleName(),"AvailableOrder:百度路线回调失败");
			return;
		}

		// An empty or null path list also leaves the order untouched, so pickBestPath is never
		// called without paths.
		if (result.getPaths() == null || result.getPaths().size() <= 0) {
			return;
		}

		/**
		 * 从路线结果集中选取一条路线.
		 */
		final Path drivePath = RouteChecker.pickBestPath(result.getPaths());

		long duration = drivePath.getDuration();	//预计时间多少秒

		float distance = drivePath.getDistance();		//预计多少米

		/**
		 * 更新订单的预计时间与距离（公里）
		 */
		order.setExpectTime(duration);
		// Distance arrives in metres and is stored in kilometres, so 12500 m becomes 12.5;
		// duration is stored as seconds, unchanged.
		order.setDistance(distance / 1000);
	}

	@Override
	public void onRideRouteSearched(RideRouteResult result, int rCode) {
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
	}
}
