// Stand-in for Google Maps Android API (play-services-maps) OnMapReadyCallback,
// written for this project's callers.
package com.google.android.gms.maps;

/**
 * Given the map once it can be used; see {@link SupportMapFragment#getMapAsync}.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
