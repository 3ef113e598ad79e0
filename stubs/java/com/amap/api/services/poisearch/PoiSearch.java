// Stand-in for the AMap search SDK's PoiSearch: keyword search over the stand-in place data
// (PlaceBook); the listener is called back on the main looper, as the SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** a keyword, a category (not used by the stand-in) and a city ("" or null for every city) */
    public static class Query {
        private final String queryString;
        private final String city;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = AMapException.CODE_AMAP_INVALID_PARAMS;
        if (query != null && query.getQueryString() != null && !query.getQueryString().trim().isEmpty()) {
            result = new PoiResult(new ArrayList<>(PlaceBook.search(query.getQueryString(), query.getCity())));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mainHandler.post(new PoiDelivery(this, result, code));
    }

    final void deliver(PoiResult result, int code) {
        if (listener != null) {
            listener.onPoiSearched(result, code);
        }
    }
}
