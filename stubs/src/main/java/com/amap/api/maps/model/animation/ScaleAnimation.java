// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.maps.model.animation;

/** Scales a marker. */
public class ScaleAnimation extends Animation {

    /**
     * This stub drops the scale values, unlike AMap, which scales the marker between them.
     */
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
