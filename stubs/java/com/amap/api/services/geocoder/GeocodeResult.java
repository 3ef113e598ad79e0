// Stand-in for the AMap search SDK's GeocodeResult: the app only names it as a listener parameter
// (forward geocoding is never asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
