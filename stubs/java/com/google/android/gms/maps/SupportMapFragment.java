// Stand-in for Google Maps Android API (play-services-maps) SupportMapFragment,
// written for this project's callers. No map renderer is rebuilt: the view lists the map's state.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A support-library fragment holding one {@link GoogleMap}. Instead of a rendered map its view is
 * plain text: a summary (marker count, camera, my-location, UI settings) followed by one clickable
 * line per marker, which reports a marker click to the map's listener.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<OnMapReadyCallback>();
    private boolean created;
    private LinearLayout root;

    public SupportMapFragment() {
        map.setOnChange(new Runnable() {
            @Override
            public void run() {
                refreshView();
            }
        });
    }

    /**
     * Hands the map to the callback on the main thread, posted, once this fragment has been
     * created. Call on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null");
        }
        if (created) {
            post(callback);
        } else {
            pending.add(callback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        for (OnMapReadyCallback callback : pending) {
            post(callback);
        }
        pending.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        refreshView();
        return root;
    }

    @Override
    public void onDestroyView() {
        root = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        created = false;
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void post(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    private void refreshView() {
        LinearLayout view = root;
        if (view == null) {
            return;
        }
        view.removeAllViews();

        List<Marker> markers = map.markers();
        CameraUpdate camera = map.camera();
        TextView summary = new TextView(view.getContext());
        summary.setText("Map not available in this build.\n"
                + "Markers: " + markers.size() + "\n"
                + "Camera: " + (camera == null ? "not moved" : camera.toString()) + "\n"
                + "My location: " + (map.myLocationEnabled() ? "on" : "off") + "\n"
                + "Controls: " + map.getUiSettings());
        view.addView(summary);

        for (final Marker marker : markers) {
            TextView line = new TextView(view.getContext());
            line.setText("Marker at " + marker.getPosition().latitude + ", " + marker.getPosition().longitude);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clickMarker(marker);
                }
            });
            view.addView(line);
        }
    }
}
