/* Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; the served SDK connects to its
 * maker's servers as soon as it is constructed, which must not happen here): locates from the device.
 * startLocation takes the last known fix from android.location.LocationManager (GPS, then network, as the
 * option's mode allows), or else asks those providers for updates on the main looper; the fix is then
 * reverse-geocoded with android.location.Geocoder (POI name = Address.getFeatureName(), else its first
 * address line). Results reach the listener on the main thread: errorCode 0 on success, 12 without a
 * location permission, 4 when no provider is on or no fix came within 30 s (once mode). With
 * setOnceLocation(true) each startLocation delivers one result and stops. This class opens no connection.
 * All clients share one Geocoder per application, getGeocoder(Context), so a test can feed it. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final long FIX_TIMEOUT_MS = 30_000L;
    private static final long UPDATE_INTERVAL_MS = 2_000L;

    private static Geocoder sGeocoder;
    private static Context sGeocoderContext;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;
    /** Bumped by every start/stop, so results of an earlier request are dropped. */
    private int mRequest;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (!mStarted) {
                return;
            }
            if (mOption.isOnceLocation()) {
                stopUpdates();
                mStarted = false;
            }
            geocodeAndDeliver(fix, mRequest);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            if (mStarted) {
                stopUpdates();
                mStarted = false;
                deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，未获取到位置"), mRequest);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void startLocation() {
        stopUpdates();
        final int request = ++mRequest;
        mStarted = true;
        boolean once = mOption.isOnceLocation();

        if (!hasLocationPermission()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", request);
            return;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位服务不可用", request);
            return;
        }
        List<String> providers = providers(manager);
        try {
            Location last = null;
            for (String provider : providers) {
                last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    break;
                }
            }
            if (last != null) {
                if (once) {
                    mStarted = false;
                    geocodeAndDeliver(last, request);
                    return;
                }
                geocodeAndDeliver(last, request);
            }
            boolean anyEnabled = false;
            for (String provider : providers) {
                anyEnabled |= manager.isProviderEnabled(provider);
            }
            if (!anyEnabled) {
                if (last == null) {
                    fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位服务未开启，未获取到位置", request);
                }
                return;
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, once ? 0L : UPDATE_INTERVAL_MS, 0f, mUpdates,
                        Looper.getMainLooper());
            }
            if (once) {
                mMainHandler.postDelayed(mTimeout, FIX_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            stopUpdates();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", request);
        }
    }

    public void stopLocation() {
        stopUpdates();
        mStarted = false;
        mRequest++;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private boolean hasLocationPermission() {
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The device providers the mode allows, in order of preference, among those the device has. */
    private List<String> providers(LocationManager manager) {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = mOption.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> all = manager.getAllProviders();
        List<String> result = new ArrayList<>();
        for (String provider : wanted) {
            if (all == null || all.contains(provider)) {
                result.add(provider);
            }
        }
        return result;
    }

    private void stopUpdates() {
        mMainHandler.removeCallbacks(mTimeout);
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(mUpdates);
        }
    }

    private void fail(int code, String info, int request) {
        if (mOption.isOnceLocation()) {
            mStarted = false;
        }
        deliver(new AMapLocation(code, info), request);
    }

    /** Fills in the place names from the device's Geocoder, then delivers (success either way). */
    private void geocodeAndDeliver(Location fix, final int request) {
        final AMapLocation result = new AMapLocation(fix);
        if (!Geocoder.isPresent()) {
            deliver(result, request);
            return;
        }
        final Geocoder geocoder = getGeocoder(mContext);
        final double lat = fix.getLatitude();
        final double lng = fix.getLongitude();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(lat, lng, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    fillNames(result, addresses);
                    deliver(result, request);
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(result, request);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fillNames(result, geocoder.getFromLocation(lat, lng, 1));
                    } catch (IOException | IllegalArgumentException e) {
                        // no place names; the fix itself is still delivered
                    }
                    deliver(result, request);
                }
            }, "AMapLocationClient-geocode").start();
        }
    }

    /**
     * The one Geocoder these clients use for the application (not part of the AMap API): a test feeds
     * place names to it with {@code shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(...)}.
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sGeocoder == null || sGeocoderContext != app) {
            sGeocoder = new Geocoder(app, Locale.getDefault());
            sGeocoderContext = app;
        }
        return sGeocoder;
    }

    private static void fillNames(AMapLocation result, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        String poi = address.getFeatureName();
        result.setPoiName(poi != null && !poi.isEmpty() ? poi : line);
        result.setAddress(line);
    }

    /** Hands the result to the listener on the main thread, unless the request was stopped or replaced. */
    private void deliver(final AMapLocation result, final int request) {
        Runnable send = new Runnable() {
            @Override
            public void run() {
                if (request == mRequest && mListener != null) {
                    mListener.onLocationChanged(result);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            mMainHandler.post(send);
        }
    }
}
