/*
 * RxJava consumer of the typed text that runs an asynchronous POI search for it in the activity's
 * currentCity and makes the activity's mpb view visible; each call replaces the previous query on
 * the same poiSearch.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.poisearch.PoiSearch;

import io.reactivex.functions.Consumer;

/**
 * Searches the typed address in the current city once typing pauses.
 */
class ResidentAddressSearchSubscriber implements Consumer<CharSequence> {

    final ResidentAddressActivity activity;

    ResidentAddressSearchSubscriber(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CharSequence text) {
        // Null or empty text returns before any query, so clearing the box neither searches nor
        // shows mpb.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        activity.poiSearch.setQuery(new PoiSearch.Query(text.toString(), "", activity.currentCity));
        activity.poiSearch.searchPOIAsyn();
        activity.mpb.setVisibility(View.VISIBLE);
    }
}
