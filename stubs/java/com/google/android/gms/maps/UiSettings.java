// Stand-in for Google Maps Android API (play-services-maps) UiSettings,
// written for this project's callers.
package com.google.android.gms.maps;

/**
 * The map's built-in controls. The stand-in draws no controls; the settings are only kept.
 */
public final class UiSettings {

    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;

    private final Runnable onChange;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        onChange.run();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }

    @Override
    public String toString() {
        return "toolbar " + (mapToolbarEnabled ? "on" : "off")
                + ", my-location button " + (myLocationButtonEnabled ? "on" : "off");
    }
}
