/*
 * Shows a map with one titled marker at coordinates passed in the launching intent. onCreate sets
 * up the toolbar, reads the "lat", "lang" and "markerDesc" strings into fields and asks the map
 * fragment for its map. onMapReady later parses those strings, places the marker and zooms the
 * camera onto it, so the fields must be filled before getMapAsync. A denied permission for request
 * code 117 is reported with a toast.
 */
package ir.tallezo.expert.ui.map;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.fragment.app.FragmentActivity;

import ir.tallezo.expert.R;

import com.common.utils.AppUtils;

import app.map.CloseMapClickListener;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback {

    public String latitude, longitude;
    public String markerDescription;
    public Toolbar toolbar;
    public GoogleMap map;


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both coordinate strings must parse as decimals such as "35.7", because
        // Double.parseDouble throws on null or on any other text.
        this.map = googleMap;

        //defining the position coordinates where you want to position your marker on the world map
        final LatLng markerPosition = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        //and now finally creating and adding the marker on the google map
        this.map.addMarker(new MarkerOptions().position(markerPosition).title(markerDescription));

        //move the camera to the marker
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 16.0F));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature and full-screen flags are set before super.onCreate and
        // setContentView, since window features cannot be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.activity_map));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        toolbar.setNavigationOnClickListener(new CloseMapClickListener(this));
        Bundle bundle = getIntent().getExtras();

        // Without extras there are no coordinates, so the activity closes instead of loading a map
        // it cannot mark; the return skips the rest of the setup.
        if (bundle == null) {
            finish();
            return;
        }
        latitude = bundle.getString("lat");
        longitude = bundle.getString("lang");
        markerDescription = bundle.getString("markerDesc");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is requested only when the layout holds the fragment; otherwise onMapReady never
        // runs and no marker appears.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 117: {
                // An empty grantResults array, as happens when the request is interrupted, counts
                // as denied. Only the first result is inspected, and other request codes fall
                // through with no action.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showToast(this, "شما دسترسی نقشه را تأیید نکرده اید");
                }
            }
            break;
        }
    }
}
