// Stand-in for the Amap SDK (com.amap.api.maps), a device and vendor server: the privacy calls only record the flags.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    static boolean privacyContains;
    static boolean privacyShow;
    static boolean privacyAgree;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
