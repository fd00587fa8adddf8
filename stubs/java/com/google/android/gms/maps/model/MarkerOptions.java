// Stand-in for Google Maps Android API (play-services-maps) MarkerOptions,
// written for this project's callers.
package com.google.android.gms.maps.model;

/**
 * What a marker to add looks like; only its position is kept.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    /** The position set by {@link #position(LatLng)}, or null. Read by GoogleMap.addMarker. */
    public LatLng getPosition() {
        return position;
    }
}
