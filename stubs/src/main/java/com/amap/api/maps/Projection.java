// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Between points of the map and pixels of its view: the camera's centre is the view's centre and a degree
 * spans 256 * 2^zoom / 360 pixels.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = map.pixelsPerDegree();
        LatLng centre = map.getCameraPosition().target;
        int x = (int) Math.round(map.width() / 2.0 + (latLng.longitude - centre.longitude) * scale);
        int y = (int) Math.round(map.height() / 2.0 - (latLng.latitude - centre.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = map.pixelsPerDegree();
        LatLng centre = map.getCameraPosition().target;
        return new LatLng(centre.latitude - (point.y - map.height() / 2.0) / scale,
                centre.longitude + (point.x - map.width() / 2.0) / scale);
    }
}
