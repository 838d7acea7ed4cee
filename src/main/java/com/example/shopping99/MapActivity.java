/*
 * Shows a Google map with a marker on each coordinate in a list. onCreate fills the list with one
 * fixed point and asks the map fragment for its map asynchronously. onMapReady runs later with the
 * map, adds a marker titled "Marker" for each list entry, and moves the camera to the first entry
 * at zoom 14. The list and the map reference are the state the two methods share.
 */
package com.example.shopping99;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    private ArrayList<LatLng> locationArrayList;

    LatLng Cyberathon = new LatLng(21.097954015767534, 78.9813068576717);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Only registers the callback, so onMapReady runs at some later point once the map is
        // ready.
        mapFragment.getMapAsync(this);
        locationArrayList = new ArrayList<>();

        // The list must hold its entries before onMapReady reads them. Otherwise no markers are
        // drawn and the camera stays put.
        locationArrayList.add(Cyberathon);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        for (LatLng location : locationArrayList) {
            mMap.addMarker(new MarkerOptions().position(location).title("Marker"));
        }
        // The guard avoids get(0) on an empty list, which would throw.
        if (!locationArrayList.isEmpty()) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationArrayList.get(0), 14));
        }
    }

}
