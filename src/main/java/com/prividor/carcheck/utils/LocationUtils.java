/*
 * Reports the device's position to one registered callback, first as latitude and longitude and
 * then as a reverse-geocoded address, through one process-wide instance. Setting a non-null
 * callback replays the last known fix and then listens on the network provider when it is enabled,
 * else on GPS. Setting null removes the listener. Fixes from updates arrive on the main looper.
 * Each fix is geocoded on its own thread, and the address is posted back to the main thread.
 */
package com.prividor.carcheck.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * 系统定位：设置回调后开始定位，回调经纬度及逆地理编码得到的地址；回调置空时停止定位
 */
public class LocationUtils {

    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully built
     * instance.
     */
    private static volatile LocationUtils uniqueInstance;

    private final Context mContext;
    private final LocationManager locationManager;
    private AddressCallback addressCallback;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    private LocationUtils(Context context) {
        // Holding the application context keeps this long-lived singleton from holding an activity
        // alive. The context passed on later getInstance calls is ignored.
        mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (uniqueInstance == null) {
            synchronized (LocationUtils.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationUtils(context);
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 设置定位回调：非空时开始定位，空时停止定位
     */
    public void setAddressCallback(AddressCallback addressCallback) {
        // Stored before starting, so the last known fix replayed by startLocation already reaches
        // the new callback.
        this.addressCallback = addressCallback;
        if (addressCallback == null) {
            locationManager.removeUpdates(locationListener);
        } else {
            // Setting another callback while listening requests updates again for the same
            // listener, and LocationManager treats that as replacing the earlier request.
            startLocation();
        }
    }

    /**
     * The caller must already hold location permission, or these LocationManager calls throw
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    private void startLocation() {
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?
                LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // 先使用最后一次的定位，再监听位置变化
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            showLocation(location);
        }
        // Delivers an update at most every 10 seconds and only after 10 metres of movement, on the
        // main looper.
        locationManager.requestLocationUpdates(provider, 10 * 1000L, 10f, locationListener, Looper.getMainLooper());
    }

    private void showLocation(Location location) {
        // Also drops fixes that arrive after the callback was cleared.
        if (addressCallback == null) {
            return;
        }
        addressCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        // Geocoder lookups block on I/O, so each fix gets its own thread off the main thread.
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Checked again on the main thread, because the callback may have been
                        // cleared while geocoding ran. With a limit of one result, only the first
                        // address is passed on.
                        if (addressCallback != null) {
                            addressCallback.onGetAddress(addresses.get(0));
                        }
                    });
                }
            } catch (IOException e) {
                // On failure only the coordinates have been reported, and no address callback
                // follows.
                Timber.e(e, "逆地理编码失败");
            }
        }).start();
    }

    public interface AddressCallback {

        /**
         * 逆地理编码得到的地址
         */
        void onGetAddress(Address address);

        /**
         * 定位到的经纬度
         */
        void onGetLocation(double latitude, double longitude);
    }
}
