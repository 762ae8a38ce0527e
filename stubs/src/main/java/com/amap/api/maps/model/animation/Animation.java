// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** A marker animation; the map is not drawn, so it has no visible effect. */
public abstract class Animation {

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
