// Stand-in for Google Maps (needs Play services, not served): the callback that receives the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
