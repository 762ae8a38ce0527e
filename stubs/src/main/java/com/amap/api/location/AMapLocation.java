// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.location;

import android.location.Location;

/** A location fix with AMap's error code (0: located, 12: no location permission) and the city it lies in. */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String city;

    public AMapLocation(Location location, int errorCode, String city) {
        super(location);
        this.errorCode = errorCode;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
