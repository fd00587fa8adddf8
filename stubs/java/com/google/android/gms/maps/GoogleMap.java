// Stand-in for Google Maps Android API (play-services-maps) GoogleMap,
// written for this project's callers. No map renderer is rebuilt: the map keeps what it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map handed over by {@link SupportMapFragment#getMapAsync}. It draws nothing; it keeps its
 * markers, the last camera move, the my-location flag and the UI settings, and its fragment lists
 * them as text. Marker clicks come from that list.
 */
public final class GoogleMap {

    /** Told when a marker is clicked; returning false leaves the default handling (none here). */
    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings(new Runnable() {
        @Override
        public void run() {
            changed();
        }
    });
    private final List<Marker> markers = new ArrayList<Marker>();
    private OnMarkerClickListener onMarkerClickListener;
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    private Runnable onChange;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null || options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        changed();
        return marker;
    }

    /** Moves the camera at once; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            throw new NullPointerException("CameraUpdate must not be null");
        }
        camera = update;
        changed();
    }

    // ---- for SupportMapFragment ----

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    boolean myLocationEnabled() {
        return myLocationEnabled;
    }

    CameraUpdate camera() {
        return camera;
    }

    /** A click on a marker in the fragment's list. */
    void clickMarker(Marker marker) {
        OnMarkerClickListener listener = onMarkerClickListener;
        if (listener != null) {
            listener.onMarkerClick(marker);
        }
    }

    private void changed() {
        Runnable callback = onChange;
        if (callback != null) {
            callback.run();
        }
    }
}
