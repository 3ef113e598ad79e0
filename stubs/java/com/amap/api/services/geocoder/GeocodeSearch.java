// Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding answered from the stand-in
// place data (PlaceBook); the listener is called back on the main looper, as the SDK does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

public class GeocodeSearch {
    /** coordinates already in AMap's system */
    public static final String AMAP = "autonavi";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /**
     * The context is ignored here, whereas the SDK keeps it for its network search.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = AMapException.CODE_AMAP_INVALID_PARAMS;
        LatLonPoint point = query == null ? null : query.getPoint();
        if (point != null) {
            // The address comes from the nearest row of the local place list, within 50 km, rather
            // than from AMap's web service.
            PlaceBook.Place place = PlaceBook.nearest(point.getLatitude(), point.getLongitude());
            RegeocodeAddress address = new RegeocodeAddress(
                    place == null ? "" : place.formatAddress(),
                    place == null ? "" : place.city,
                    PlaceBook.poisAround(point.getLatitude(), point.getLongitude(), query.getRadius()));
            result = new RegeocodeResult(address);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mainHandler.post(new RegeocodeDelivery(this, result, code));
    }

    final void deliver(RegeocodeResult result, int code) {
        if (listener != null) {
            listener.onRegeocodeSearched(result, code);
        }
    }
}
