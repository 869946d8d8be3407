/* Stand-in for com.amap.api.location.AMapLocation (AMap location SDK; the served SDK connects to its
 * maker's servers, which must not happen here): a device Location plus the result code and the place
 * names from the device's Geocoder. errorCode 0 = success, 4 = no location could be had, 12 = no location
 * permission. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int mErrorCode = LOCATION_SUCCESS;
    private String mErrorInfo = "success";
    private String mPoiName = "";
    private String mAddress = "";

    /** A successful result at the given fix. */
    AMapLocation(Location fix) {
        super(fix);
    }

    /** A failed result. */
    AMapLocation(int errorCode, String errorInfo) {
        super("");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public String getAddress() {
        return mAddress;
    }

    void setPoiName(String poiName) {
        mPoiName = poiName == null ? "" : poiName;
    }

    void setAddress(String address) {
        mAddress = address == null ? "" : address;
    }
}
