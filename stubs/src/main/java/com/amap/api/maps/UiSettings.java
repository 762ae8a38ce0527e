// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.maps;

/** The map's gestures and buttons; the plain map has none to show. */
public final class UiSettings {

    UiSettings() {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
