/* Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK; the served SDK connects to
 * its maker's servers, which must not happen here): receives each fix or error, on the main thread. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
