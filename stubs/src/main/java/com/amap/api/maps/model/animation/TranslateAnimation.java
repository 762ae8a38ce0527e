// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/** Moves a marker to a point. */
public class TranslateAnimation extends Animation {

    /**
     * This stub drops the target, unlike AMap, which moves the marker to it.
     */
    public TranslateAnimation(LatLng target) {
    }
}
