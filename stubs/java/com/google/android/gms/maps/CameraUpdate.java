// Stand-in for Google Maps Android API (play-services-maps) CameraUpdate,
// written for this project's callers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move, made by {@link CameraUpdateFactory}: either a target with a zoom level, or
 * bounds to fit with padding in pixels.
 */
public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    @Override
    public String toString() {
        if (bounds != null) {
            return "fit " + bounds + " with padding " + padding + "px";
        }
        return "centre on " + target + " at zoom " + zoom;
    }
}
