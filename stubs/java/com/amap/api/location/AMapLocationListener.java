// Stand-in for the Amap location SDK (com.amap.api.location), a device and vendor server: only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
