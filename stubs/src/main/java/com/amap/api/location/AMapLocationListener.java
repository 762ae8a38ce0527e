// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
