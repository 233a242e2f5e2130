// Stand-in for the Amap location SDK (com.amap.api.location), a device and vendor server: startLocation() gives one fix at the test position
// named by the system properties amap.test.lat, amap.test.lng and amap.test.city (default 31.2304, 121.4737, 上海市).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(Double.parseDouble(System.getProperty("amap.test.lat", "31.2304")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.test.lng", "121.4737")));
            location.setTime(System.currentTimeMillis());
            location.city = System.getProperty("amap.test.city", "上海市");
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
