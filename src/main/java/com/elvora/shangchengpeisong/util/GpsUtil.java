/*
 * Reports whether the GPS location provider is enabled by asking the system LocationManager; it
 * does not check permissions or whether a fix exists.
 */
package com.elvora.shangchengpeisong.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * 判断GPS是否开启
     * @return true 表示开启
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
