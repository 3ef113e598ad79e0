// Stand-in for the AMap search SDK's web service data: the places that the stand-in geocoder,
// POI search and location client answer from. They are read from the class-path resource
// com/amap/api/services/places.tsv; distances are great-circle distances.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceBook {
    private static final String RESOURCE = "/com/amap/api/services/places.tsv";
    /** mean earth radius in metres */
    private static final double EARTH_RADIUS = 6371008.8;
    /** a point farther than this from every place has no known address */
    public static final double ADDRESS_RANGE = 50000;

    private static List<Place> places;

    private PlaceBook() {
    }

    public static final class Place {
        public final String id;
        public final String title;
        public final String province;
        public final String city;
        public final String district;
        public final String address;
        public final double latitude;
        public final double longitude;

        Place(String[] cols) {
            id = cols[0];
            title = cols[1];
            province = cols[2];
            city = cols[3];
            district = cols[4];
            address = cols[5];
            latitude = Double.parseDouble(cols[6]);
            longitude = Double.parseDouble(cols[7]);
        }

        /** true for the row that stands for a whole city */
        public boolean isCityCentre() {
            return title.equals(city);
        }

        public String formatAddress() {
            StringBuilder sb = new StringBuilder(province);
            if (!city.equals(province)) {
                sb.append(city);
            }
            return sb.append(district).append(address).toString();
        }

        public PoiItem toPoiItem(double fromLat, double fromLng) {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), title, address);
            item.setCityName(city);
            if (!Double.isNaN(fromLat)) {
                item.setDistance((int) Math.round(distance(fromLat, fromLng, latitude, longitude)));
            }
            return item;
        }
    }

    public static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            InputStream in = PlaceBook.class.getResourceAsStream(RESOURCE);
            if (in != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        String[] cols = line.split("\t");
                        if (cols.length >= 8) {
                            list.add(new Place(cols));
                        }
                    }
                } catch (IOException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** great-circle (haversine) distance in metres */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** the nearest place within ADDRESS_RANGE, or null */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = ADDRESS_RANGE;
        for (Place place : places()) {
            double d = distance(lat, lng, place.latitude, place.longitude);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** the points of interest (not city centres) within radius metres, in the book's order */
    public static List<PoiItem> poisAround(double lat, double lng, double radius) {
        List<PoiItem> result = new ArrayList<>();
        for (Place place : places()) {
            if (!place.isCityCentre() && distance(lat, lng, place.latitude, place.longitude) <= radius) {
                result.add(place.toPoiItem(lat, lng));
            }
        }
        return result;
    }

    /** points of interest whose title or address holds the keyword, in the city when one is given */
    public static List<PoiItem> search(String keyword, String city) {
        List<PoiItem> result = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        String word = keyword.trim();
        for (Place place : places()) {
            if (place.isCityCentre()) {
                continue;
            }
            if (city != null && !city.isEmpty() && !place.city.contains(city) && !city.contains(place.city)) {
                continue;
            }
            if (place.title.contains(word) || place.address.contains(word)) {
                result.add(place.toPoiItem(Double.NaN, Double.NaN));
            }
        }
        return result;
    }
}
