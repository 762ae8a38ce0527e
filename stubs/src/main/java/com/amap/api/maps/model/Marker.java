// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

/** A marker on the map. The map is not drawn, so an animation leaves the marker where it is. */
public class Marker {
    private final AMap map;
    private LatLng position;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Places the marker at a point of the screen. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new android.graphics.Point(x, y));
    }

    public void setAnimation(Animation animation) {
    }

    public boolean startAnimation() {
        return true;
    }

    /** Takes the marker off the map. */
    public void destroy() {
        map.removeMarker(this);
    }
}
