// Stand-in for the Amap location SDK (com.amap.api.location), a device and vendor server: a fix with the city the app reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String city;
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
