// Stand-in for the previewlibrary module's utile.DensityUtil (a local module, not served): only the members the app calls.
package com.previewlibrary.utile;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
