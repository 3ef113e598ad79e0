// Stand-in helper for the AMap search SDK: orders POI results by distance, nearest first.
package com.amap.api.services.core;

import java.util.Comparator;

final class PoiItemDistanceOrder implements Comparator<PoiItem> {
    @Override
    public int compare(PoiItem left, PoiItem right) {
        return Integer.compare(left.getDistance(), right.getDistance());
    }
}
