// Stand-in for the Amap search SDK (com.amap.api.services), a vendor server: only the members the app calls.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
