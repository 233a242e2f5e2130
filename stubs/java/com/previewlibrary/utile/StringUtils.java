// Stand-in for the previewlibrary module's utile.StringUtils (a local module, not served): only the members the app calls.
package com.previewlibrary.utile;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
