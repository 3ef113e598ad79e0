// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with the
// result code, the fix type and the address and city the stand-in client fills in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    static final int LOCATION_SUCCESS = 0;
    /** the app may not use the location (no ACCESS_FINE_LOCATION) */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** the GPS provider is missing or switched off */
    static final int ERROR_CODE_FAILURE_NO_GPS = 13;
    /** a fix from a mock provider while the option refuses them */
    static final int ERROR_CODE_FAILURE_SIMULATION_LOCATION = 15;
    static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String address = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    void setAddress(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
