// Stand-in for Google Maps Android API (play-services-maps) Marker,
// written for this project's callers.
package com.google.android.gms.maps.model;

/**
 * A marker on the map. The app gets markers from GoogleMap.addMarker and from marker clicks.
 */
public final class Marker {

    private final LatLng position;

    /** Used by the stand-in GoogleMap.addMarker; the app does not create markers itself. */
    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker{" + position + "}";
    }
}
