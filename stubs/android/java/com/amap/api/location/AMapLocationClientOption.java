/* Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK; the served SDK connects
 * to its maker's servers, which must not happen here): the settings the app gives the client. The mode
 * picks the device's providers (Hight_Accuracy: GPS then network; Device_Sensors: GPS; Battery_Saving:
 * network); once-location delivers one result per startLocation. */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        if (mode != null) {
            mLocationMode = mode;
        }
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    AMapLocationMode getLocationMode() {
        return mLocationMode;
    }

    boolean isOnceLocation() {
        return mOnceLocation;
    }
}
