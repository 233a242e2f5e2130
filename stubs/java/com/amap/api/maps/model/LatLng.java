// Stand-in for the Amap SDK (com.amap.api.maps.model), a device and vendor server: only the members the app calls.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
