// Stand-in for Google Maps (needs Play services, not served): a map that records markers and camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Draws nothing; getMarkers() and getCamera() show what the app put on it. */
public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    public GoogleMap() {
    }

    /**
     * Returns nothing in this stub, unlike Google Maps, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** The markers added so far, oldest first. */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The last camera move, or null if there was none. */
    public CameraUpdate getCamera() {
        return camera;
    }
}
